/*
 * Root panel that stacks a hidden glass pane over layered panes for the tabs, stage, buffer and
 * abyss, laid out by a CRootLayout that is given this panel. The constructor puts the glass pane
 * at index 0 and appends the four layered panes after it. addImpl moves the glass pane back to
 * index 0 after later adds, and Swing paints lower indices last, so it stays on top. Each pane
 * setter rejects null, removes the old pane only while it is still a child, and appends the new
 * one. findComponentAt skips the glass pane so hit tests reach the panes below it.
 */
package org.zenbetia.userinterface.cerulean.view.component;

import java.awt.Component;
import java.awt.Container;
import java.awt.IllegalComponentStateException;
import java.awt.LayoutManager;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;

import org.zenbetia.userinterface.cerulean.view.layout.CRootLayout;

public class CRootPane extends JPanel
{
    /**
     * The glass pane is useful for temporarily displaying items over all other pages
     * such as if you have to drag an item and you want it to appear above everything
     * else this comes in handy, the default glass pane of this class is not visible 
     * by default.
     */
    protected JComponent glassPane;

    protected JComponent entityPane;

    protected JComponent abyssPane;

    protected JComponent tabPane;

    protected JComponent stagePane;

    protected JComponent bufferPane;

    protected JComponent buttonPane;

    /**
    * Constructs the root pane with a glass pane on top and layered panes for
    * the tabs, the stage, the buffer and the abyss.
    */
    public CRootPane()
    {
        setGlassPane(createGlassPane());

        // The order matters: each setter appends at the end, so tab, stage, buffer and abyss land
        // at indices 1 to 4. Swing then paints the abyss first and the tab pane last, under the
        // glass pane.
        setTabPane(createLayeredPane());
        setStagePane(createLayeredPane());
        setBufferPane(createLayeredPane());
        setAbyssPane(createLayeredPane());

        setLayout(createRootLayout());
    }

    /**
     * Keeps the glass pane as the first child after every add.
     */
    protected void addImpl(Component comp, Object constraints, int index)
    {
        super.addImpl(comp, constraints, index);
        // If an add put a component in front of the glass pane, the glass pane is moved back to
        // index 0. That add re-enters this method, but the check then finds it at index 0 and
        // stops. A glass pane that was removed from this panel is not re-added.
        if((glassPane != null) && (glassPane.getParent() == this)
                && (getComponent(0) != glassPane))
        {
            add(glassPane, 0);
        }
    }

    protected JComponent createGlassPane()
    {
        // The pane is hidden here, but setGlassPane overrides its visibility with the previous
        // pane's state, which is false on the first install.
        JComponent jpanel = new JPanel();
        jpanel.setVisible(false);
        jpanel.setOpaque(false);

        return jpanel;
    }

    protected JLayeredPane createLayeredPane()
    {
        JLayeredPane jpane = new JLayeredPane();
        // getName is overridden to return a fixed string, so every layered pane gets the same
        // name, CRootPane.layeredPane.
        jpane.setName(new StringBuffer(String.valueOf(getName())).append(".layeredPane").toString());

        return jpane;
    }

    protected LayoutManager createRootLayout()
    {
        return new CRootLayout(this);
    }

    /**
     * Finds the deepest visible component at the given point, skipping the glass pane.
     */
    public Component findComponentAt(int x, int y)
    {
        // x and y are in this panel's coordinates; a point outside the panel hits nothing.
        if(!contains(x, y))
        {
            return null;
        }
        else
        {
            int ncomponents = getComponentCount();
            Component components[] = getComponents();

            // Children are checked from index 0 up, the reverse of painting order, so the topmost
            // match wins. The glass pane is skipped even when it is visible.
            for(int i = 0; i < ncomponents; i++)
            {
                Component component = components[i];

                if((component == null) || (component == glassPane))
                {
                    continue;
                }

                Component deeper;
                if(component instanceof Container)
                {
                    // The point is shifted into the child's space by the child's origin. For
                    // example, (150, 80) over a child at (100, 50) is tested at (50, 30).
                    deeper = ((Container)component).findComponentAt(x - component.getX(), y - component.getY());
                }
                else
                {
                    deeper = component.getComponentAt(x - component.getX(), y - component.getY());
                }

                // A null or invisible result does not end the search; the next child is tried.
                if((deeper != null) && deeper.isVisible())
                {
                    return deeper;
                }
            }
        }

        // A point inside the panel but over no visible child hits the panel itself.
        return this;
    }

    public JComponent getAbyssPane()
    {
        return abyssPane;
    }

    public JComponent getBufferPane()
    {
        return bufferPane;
    }

    public JComponent getButtonPane()
    {
        return buttonPane;
    }


    public JComponent getGlassPane()
    {
        return glassPane;
    }

    /**
     * The name is fixed, so setName has no effect on what this returns.
     */
    public String getName()
    {
        return "CRootPane";
    }

    public JComponent getStagePane()
    {
        return stagePane;
    }

    public JComponent getTabPane()
    {
        return tabPane;
    }

    /**
     * Returning false sends revalidation up past this panel to an ancestor.
     */
    public boolean isValidateRoot()
    {
        return false;
    }

    public void setAbyssPane(JComponent abyssPane)
    {
        // Null is rejected before any state changes, so a failed call leaves the old pane
        // installed.
        if(abyssPane == null)
        {
            throw new IllegalComponentStateException("abyssPane cannot be set to null.");
        }

        // The old pane is removed only if it is still this panel's child; a pane that was moved
        // elsewhere stays where it is.
        if((this.abyssPane != null) && (this.abyssPane.getParent() == this))
        {
            remove(this.abyssPane);
        }

        this.abyssPane = abyssPane;
        this.abyssPane.setVisible(true);
        this.abyssPane.setOpaque(false);

        // The new pane is appended, so a replacement goes to the end of the child order rather
        // than taking the old pane's slot. The buffer, button, stage and tab setters behave the
        // same way.
        add(this.abyssPane, -1);
    }

    public void setBufferPane(JComponent bufferPane)
    {
        if(bufferPane == null)
        {
            throw new IllegalComponentStateException("bufferPane cannot be set to null.");
        }

        if((this.bufferPane != null) && (this.bufferPane.getParent() == this))
        {
            remove(this.bufferPane);
        }

        this.bufferPane = bufferPane;
        this.bufferPane.setVisible(true);
        this.bufferPane.setOpaque(false);

        add(this.bufferPane, -1);
    }

    public void setButtonPane(JComponent buttonPane)
    {
        if(buttonPane == null)
        {
            throw new IllegalComponentStateException("tabPane cannot be set to null.");
        }

        if((this.buttonPane != null) && (this.buttonPane.getParent() == this))
        {
            remove(this.buttonPane);
        }

        this.buttonPane = buttonPane;
        this.buttonPane.setVisible(true);
        this.buttonPane.setOpaque(false);

        add(this.buttonPane, -1);
    }

    public void setGlassPane(JComponent jcomponent)
    {
        if(jcomponent == null)
        {
            // Unlike the other pane setters, this one throws NullPointerException.
            throw new NullPointerException("glassPane cannot be set to null.");
        }

        // The new pane inherits the old pane's visibility, so swapping a showing glass pane keeps
        // it showing. With no previous pane, it starts hidden.
        boolean wasVisible = false;
        if((glassPane != null) && (glassPane.getParent() == this))
        {
            remove(glassPane);
            wasVisible = glassPane.isVisible();
        }

        jcomponent.setVisible(wasVisible);
        glassPane = jcomponent;
        add(glassPane, 0);

        // Repaint only when a visible pane was replaced.
        if(wasVisible)
        {
            repaint();
        }
    }

    public void setStagePane(JComponent jcomponent)
    {
        if(jcomponent == null)
        {
            throw new IllegalComponentStateException("stagePane cannot be set to null.");
        }

        if((stagePane != null) && (stagePane.getParent() == this))
        {
            remove(stagePane);
        }

        stagePane = jcomponent;
        stagePane.setVisible(true);
        stagePane.setOpaque(false);

        add(stagePane, -1);
    }

    public void setTabPane(JComponent jcomponent)
    {
        if(jcomponent == null)
        {
            throw new IllegalComponentStateException("tabPane cannot be set to null.");
        }

        if((tabPane != null) && (tabPane.getParent() == this))
        {
            remove(tabPane);
        }

        tabPane = jcomponent;
        tabPane.setVisible(true);
        tabPane.setOpaque(false);

        add(tabPane, -1);
    }
}
