/*
 * Opens an attribute viewer window for one entity.
 */
package org.zenbetia.userinterface.cerulean.controller.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;
import org.zenbetia.userinterface.cerulean.view.viewer.AttributeViewer;

/**
 * Shows the attributes of an entity in an AttributeViewer.
 */
public class ViewAttributesAction extends AbstractAction {

    private InterfaceEntity entity;

    public ViewAttributesAction(InterfaceEntity entity) {
        this.entity = entity;
    }

    public void actionPerformed(ActionEvent e) {
        // Each invocation opens a new, separate viewer for the same entity.
        new AttributeViewer(entity).setVisible(true);
    }
}
