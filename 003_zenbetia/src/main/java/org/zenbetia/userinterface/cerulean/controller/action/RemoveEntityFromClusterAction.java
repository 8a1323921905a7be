/*
 * Detaches one entity from whatever cluster holds it when the action runs.
 */
package org.zenbetia.userinterface.cerulean.controller.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;

/**
 * Takes an entity out of the cluster it belongs to.
 */
public class RemoveEntityFromClusterAction extends AbstractAction {

    private InterfaceEntity entity;

    public RemoveEntityFromClusterAction(InterfaceEntity entity) {
        this.entity = entity;
    }

    public void actionPerformed(ActionEvent e) {
        // An entity with no parent cluster is left as it is; the parent is read when the action
        // fires, not when it is built.
        if (entity.getParentCluster() != null)
            entity.getParentCluster().removeEntity(entity);
    }
}
