package org.zenbetia.userinterface.cerulean.view.component;

import java.awt.Color;
import java.awt.Shape;

import javax.swing.BorderFactory;

import org.zenbetia.userinterface.cerulean.controller.cluster.BufferClusterListener;
import org.zenbetia.userinterface.cerulean.controller.drop.BufferDropListener;
import org.zenbetia.userinterface.cerulean.controller.mouse.BufferMouseListener;
import org.zenbetia.userinterface.cerulean.model.Buffer;
import org.zenbetia.userinterface.cerulean.model.InterfaceClusterManager;
import org.zenbetia.userinterface.cerulean.view.layout.StageLayout;

/**
 * This class provides an InterfaceEntity storage location in the Cerulean
 * GUI's Buffer for the user to temporarily sort, filter, select and operate
 * on. BufferComponent stores contents in an attached Buffer.
 */
public class BufferComponent extends Circle
{
    /**
     * There is no setter, so getBuffer() always returns this one instance.
     */
    private Buffer buffer = new Buffer();

    public BufferComponent()
    {
        setLayout(new StageLayout());
        new BufferDropListener(this);

        setName("the Buffer");
        setToolTipText(getName());

        // A 30-pixel inset on every side, reported to the layout through getInsets().
        setBorder(BorderFactory.createEmptyBorder(30, 30, 30, 30));

        //set color
        circleIcon.setPaint(new Color(0, 153, 153));

        //set up context sensitive menus
        addMouseListener(new BufferMouseListener(this));

        //listen for events in Tabs
        InterfaceClusterManager.getInstance().addClusterListener(new BufferClusterListener(this));
    }

    public Buffer getBuffer()
    {
        return buffer;
    }

    /**
     * This is the same shape that Circle.contains() tests for hits.
     */
    public Shape getBufferShape()
    {
        return getIcon().getIconShape();
    }
}
