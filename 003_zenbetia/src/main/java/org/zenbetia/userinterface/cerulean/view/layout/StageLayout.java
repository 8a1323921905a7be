package org.zenbetia.userinterface.cerulean.view.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.io.Serializable;

/**
 * Lays out the stage and the buffer. Entities are placed by their own moves and sized by their
 * shapes, so child bounds are left as they are; a child that has no size yet gets its preferred
 * size.
 */
public class StageLayout implements LayoutManager, Serializable
{
    public void addLayoutComponent(String name, Component component) { }

    public void removeLayoutComponent(Component component) { }

    public void layoutContainer(Container parent)
    {
        Component[] children = parent.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i].getWidth() == 0 || children[i].getHeight() == 0)
                children[i].setSize(children[i].getPreferredSize());
        }
    }

    public Dimension minimumLayoutSize(Container parent)
    {
        return parent.getSize();
    }

    public Dimension preferredLayoutSize(Container parent)
    {
        return parent.getSize();
    }
}
