/*
 * Tool tip placed by hand on the root pane's popup layer rather than shown by ToolTipManager.
 * showLabel stores the caller and unregisters it from the shared ToolTipManager so the standard
 * tip does not also appear. It then copies the caller's tip text, converts the location into the
 * layered pane's coordinates and adds itself to the popup layer. hideLabel removes it, repaints
 * the area it covered and registers the stored caller again, so it relies on a prior showLabel.
 */
package org.zenbetia.userinterface.cerulean.view.component;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JToolTip;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

/**
 * This component displays the tool tip text of the component that it is being called for.
 * It does not rely on the implementation of the UI Manager.
 */
public class CeruleanToolTip extends JToolTip
{
    private String labelText;

    /**
     * Set by showLabel and cleared by hideLabel.
     */
    private boolean isDisplayed = false;

    JComponent caller;

    /**
     * Default Constructor.  Sets label text to the empty string.
     */
    public CeruleanToolTip()
    {
        this("");
    }

    public CeruleanToolTip(String text)
    {
        setTipText(text);

        setSize(getPreferredSize());
    }

    public void hideLabel()
    {
        Container parent = getParent();
        Rectangle bounds = getBounds();

        if(parent != null)
        {
            parent.remove(this);
            // Bounds are read before removal so the uncovered area can be repainted in the
            // parent's coordinates.
            parent.repaint(bounds.x, bounds.y, bounds.width, bounds.height);
        }

        isDisplayed = false;

        setEnabled(false);

        ToolTipManager.sharedInstance().registerComponent(caller);
    }

    public boolean isDisplayed()
    {
        return (isDisplayed);
    }

    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);

        // Resizing to the preferred size on each paint keeps the size in step with the current
        // text.
        setSize(getPreferredSize());
    }

    public void showLabel(JComponent caller, Point location)
    {
        isDisplayed = true;

        this.caller = caller;

        ToolTipManager.sharedInstance().unregisterComponent(caller);

        // The incoming location is read in the caller's parent's coordinates.
        location = SwingUtilities.convertPoint(caller.getParent(), location, caller.getRootPane().getLayeredPane());

        getSize();

        setTipText(caller.getToolTipText());

        setSize(getPreferredSize());

        setLocation(location.x, location.y);

        setEnabled(true);

        caller.getRootPane().getLayeredPane().add(this, JLayeredPane.POPUP_LAYER, -1);
    }
}
