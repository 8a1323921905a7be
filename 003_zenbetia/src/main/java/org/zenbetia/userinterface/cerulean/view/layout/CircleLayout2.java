package org.zenbetia.userinterface.cerulean.view.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.io.Serializable;

import javax.swing.JLayeredPane;

/**
 * Places the tabs on the rim of the ellipse inside the container's insets (the stage's rim).
 * Each tab's layer is its angle in degrees, counter-clockwise from three o'clock: 90 is the top,
 * 180 the left, 270 the bottom.
 */
public class CircleLayout2 implements LayoutManager2, Serializable
{
    /** The size reported before the container has been given one. */
    private static final int DEFAULT_SIZE = 300;

    public void addLayoutComponent(Component component, Object constraints) { }

    public void addLayoutComponent(String name, Component component) { }

    public float getLayoutAlignmentX(Container target)
    {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container target)
    {
        return 0.5f;
    }

    public void invalidateLayout(Container target) { }

    public void layoutContainer(Container parent)
    {
        Insets i = parent.getInsets();
        double a = (parent.getWidth() - i.left - i.right) / 2.0;
        double b = (parent.getHeight() - i.top - i.bottom) / 2.0;
        double cx = i.left + a;
        double cy = i.top + b;

        Component[] tabs = parent.getComponents();
        for (int n = 0; n < tabs.length; n++) {
            double angle = Math.toRadians(((JLayeredPane) parent).getLayer(tabs[n]));
            Dimension d = tabs[n].getPreferredSize();
            int x = (int) Math.round(cx + a * Math.cos(angle) - d.width / 2.0);
            int y = (int) Math.round(cy - b * Math.sin(angle) - d.height / 2.0);
            tabs[n].setBounds(x, y, d.width, d.height);
        }
    }

    public Dimension maximumLayoutSize(Container target)
    {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public Dimension minimumLayoutSize(Container target)
    {
        return preferredLayoutSize(target);
    }

    public Dimension preferredLayoutSize(Container target)
    {
        // Never zero wide: InterfaceClusterPane divides by this width to space its tabs.
        Dimension d = target.getSize();
        if (d.width == 0 || d.height == 0)
            return new Dimension(DEFAULT_SIZE, DEFAULT_SIZE);
        return d;
    }

    public void removeLayoutComponent(Component component) { }
}
