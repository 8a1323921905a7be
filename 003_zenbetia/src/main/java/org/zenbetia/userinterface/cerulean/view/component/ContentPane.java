package org.zenbetia.userinterface.cerulean.view.component;

import java.awt.Component;

import javax.swing.JPanel;

/**
 * A panel that lets clicks on its own empty area pass through.
 */
public class ContentPane extends JPanel
{
    private int currentHeight;

    private int currentWidth;

    public Component findComponentAt(int x, int y)
    {
        Component deeper = super.findComponentAt(x, y);

        // Only a hit on the panel's own area becomes null; hits on children are returned
        // unchanged.
        if(deeper == this)
        {
            return null;
        }
        else
        {
            return deeper;
        }
    }
}
