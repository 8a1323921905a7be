/*
 * Transparent layered pane with a border layout that turns on antialiasing when it paints and lets
 * hit tests pass through its own empty area.
 */
package org.zenbetia.userinterface.cerulean.view.component;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLayeredPane;

public class CirclePane extends JLayeredPane
{
    private int currentHeight;

    private int currentWidth;

    public CirclePane()
    {
        currentWidth = 300;
        currentHeight = 300;
        setLayout(new BorderLayout());
        setVisible(true);
        setOpaque(false);
    }

    public Component findComponentAt(int x, int y)
    {
        Component deeper = super.findComponentAt(x, y);

        // A point inside the pane but over no child gives null rather than this pane, so a caller
        // searching stacked containers can try the next one.
        if(deeper == this)
        {
            return null;
        }
        else
        {
            return deeper;
        }
    }

    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);

        Graphics2D g2 = (Graphics2D)g;
        // The hint is added after super.paintComponent, so it affects only drawing done later with
        // this Graphics, such as by a subclass after calling super.
        g2.addRenderingHints(new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON));
    }
}
