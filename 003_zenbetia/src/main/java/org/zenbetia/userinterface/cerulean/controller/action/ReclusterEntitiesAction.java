/*
 * Moves the entities currently grouped in the entity manager into the cluster given at
 * construction.
 */
package org.zenbetia.userinterface.cerulean.controller.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntityManager;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;

/**
 * Moves the grouped entities into the given cluster, as a drop on its tab does.
 */
public class ReclusterEntitiesAction extends AbstractAction {

    private InterfaceCluster cluster;

    public ReclusterEntitiesAction(InterfaceCluster cluster) {
        this.cluster = cluster;
    }

    public void actionPerformed(ActionEvent e) {
        InterfaceEntityList grouped = InterfaceEntityManager.getInstance().getGroupedEntities();
        // An empty group is skipped, so reclusterEntities is never called with nothing to move.
        if (grouped.size() > 0)
            cluster.reclusterEntities(this, grouped);
    }
}
