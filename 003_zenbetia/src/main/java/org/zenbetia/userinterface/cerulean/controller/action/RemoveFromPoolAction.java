package org.zenbetia.userinterface.cerulean.controller.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntityManager;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntityPeerTable;
import org.zenbetia.userinterface.cerulean.model.undo.InterfaceUndoManager;

/**
 * Removes an entity from its cluster, from the interface and from the kernel's pool.
 */
public class RemoveFromPoolAction extends AbstractAction {

    private InterfaceEntity entity;

    public RemoveFromPoolAction(InterfaceEntity entity) {
        this.entity = entity;
    }

    public void actionPerformed(ActionEvent e) {
        entity.remove();
        InterfaceEntityPeerTable.getInstance().unregisterPeer(entity);
        InterfaceEntityManager.getInstance().unregisterEntity(entity);
        // The history is dropped: its undo would bring the entity back without its component
        // and outside the pool.
        InterfaceUndoManager.getInstance().discardAllEdits();
    }
}
