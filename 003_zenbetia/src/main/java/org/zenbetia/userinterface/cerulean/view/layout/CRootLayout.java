/*
 * Lays out a root pane's six layered panes by giving every non-null one the same rectangle, the
 * whole area inside the root pane's insets. The size comes from the root pane's parent, not from
 * the container passed to layoutContainer. The panes are read again from the root pane on each
 * layout pass, so a pane that is replaced or set later is placed on the next pass. The add and
 * remove calls do nothing, since a pane's place depends only on which getter returns it, not on
 * constraints. The size queries add the root pane's insets to the size of the parent or target.
 */
package org.zenbetia.userinterface.cerulean.view.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.io.Serializable;

import javax.swing.JComponent;

import org.zenbetia.userinterface.cerulean.view.component.CRootPane;

public class CRootLayout implements LayoutManager2, Serializable
{

    /**
     * These fields are overwritten on every layoutContainer call and only hold the panes read in
     * the most recent pass.
     */
    private JComponent buttonPane, tabPane, stagePane,  abyssPane, bufferPane, glassPane;
    private CRootPane rootPane;

    public CRootLayout(CRootPane rootPane) {
        this.rootPane = rootPane;
    }

    public void addLayoutComponent(Component component, Object constraints) { }

    public void addLayoutComponent(String name, Component component) { }

    public float getLayoutAlignmentX(Container parent)
    {
        return 0.0f;
    }

    public float getLayoutAlignmentY(Container parent)
    {
        return 0.0f;
    }

    public void invalidateLayout(Container target) { }

    public void layoutContainer(Container parent)
    {
        // The parent argument is ignored; for example an 800x600 parent with insets of 5 on each
        // side gives every pane the rectangle at (5,5) sized 790x590.
        Rectangle b = rootPane.getParent().getBounds();
        Insets i = rootPane.getInsets();
        int nextY = 0;
        int w = b.width - i.right - i.left;
        int h = b.height - i.top - i.bottom;

        buttonPane = rootPane.getButtonPane();
        tabPane = rootPane.getTabPane();
        stagePane = rootPane.getStagePane();
        abyssPane = rootPane.getAbyssPane();
        bufferPane = rootPane.getBufferPane();
        glassPane = rootPane.getGlassPane();

        // Every layer covers the whole area inside the insets, stacked on top of each other
        if(glassPane != null)
            glassPane.setBounds(i.left, i.top, w, h);

        if(buttonPane != null)
            buttonPane.setBounds(i.left, i.top, w, h);

        if(tabPane != null)
            tabPane.setBounds(i.left, i.top, w, h);

        if(stagePane != null)
            stagePane.setBounds(i.left, i.top, w, h);

        if(abyssPane != null)
            abyssPane.setBounds(i.left, i.top, w, h);

        if(bufferPane != null)
            bufferPane.setBounds(i.left, i.top, w, h);
    }

    public Dimension maximumLayoutSize(Container target)
    {
        Insets i = rootPane.getInsets();
        // The size works out to Integer.MAX_VALUE by 0x7ffffffe whatever the insets are, since the insets
        // are subtracted here and added back below.
        Dimension d = new Dimension(Integer.MAX_VALUE - i.left - i.right, 0x7ffffffe - i.top - i.bottom);
        return new Dimension(d.width + i.left + i.right, d.height + i.top + i.bottom);
    }

    public Dimension minimumLayoutSize(Container target)
    {
        Insets i = rootPane.getInsets();
        // The minimum is the target's current size plus the insets; for example a 300x200 target
        // with insets of 2 all round gives 304x204.
        Dimension d = target.getSize();
        return new Dimension(d.width + i.left + i.right, d.height + i.top + i.bottom);
    }

    public Dimension preferredLayoutSize(Container target)
    {
        Insets i = rootPane.getInsets();
        // The preferred size follows the root pane's parent rather than the target, plus the
        // insets.
        Dimension d = rootPane.getParent().getSize();
        return new Dimension(d.width + i.left + i.right, d.height + i.top + i.bottom);
    }

    public void removeLayoutComponent(Component component) { }
}
