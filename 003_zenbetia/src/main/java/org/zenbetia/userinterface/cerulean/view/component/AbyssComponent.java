/*
 * Builds the black, borderless circle for the abyss and gives it a new Abyss model. At
 * construction it registers itself with the shared CircleManager and adds an AbyssEntityListener
 * to the shared InterfaceEntityManager. It also attaches drop and mouse listeners. Each new
 * instance calls setAbyss again on the shared manager.
 */
package org.zenbetia.userinterface.cerulean.view.component;

import java.awt.Color;
import java.awt.Shape;

import javax.swing.BorderFactory;

import org.zenbetia.userinterface.cerulean.controller.drop.AbyssDropListener;
import org.zenbetia.userinterface.cerulean.controller.entity.AbyssEntityListener;
import org.zenbetia.userinterface.cerulean.controller.mouse.AbyssMouseListener;
import org.zenbetia.userinterface.cerulean.model.Abyss;
import org.zenbetia.userinterface.cerulean.model.CircleManager;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntityManager;

public class AbyssComponent extends Circle
{
    private Abyss abyss;

    public AbyssComponent()
    {
        // With a null layout, children keep whatever bounds they are given.
        setLayout(null);
        // The drop listener is passed this component and is not stored here.
        new AbyssDropListener(this);

        setName("the Abyss");
        setToolTipText(getName());

        //create Abyss
        abyss = new Abyss();

        //register new Abyss component with CircleManager
        CircleManager.getInstance().setAbyss(this);

        //no border, black fill
        setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        getIcon().setPaint(Color.black);

        //listen for events in selected Entities
        InterfaceEntityManager.getInstance().addEntityListener(new AbyssEntityListener(this));

        addMouseListener(new AbyssMouseListener(this));
    }

    public Abyss getAbyss()
    {
        return abyss;
    }

    public Shape getAbyssShape()
    {
        // Reads the protected circleIcon field directly, so it gives the same shape as
        // getIconShape.
        return circleIcon.getIconShape();
    }
}
