package org.zenbetia.userinterface.cerulean.controller.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;

/**
 * Dissolves a cluster: it leaves the stage and the tree, then its tab is removed and the cluster
 * is unregistered.
 */
public class RemoveClusterAction extends AbstractAction {

    private InterfaceCluster cluster;

    public RemoveClusterAction(InterfaceCluster cluster) {
        this.cluster = cluster;
    }

    public void actionPerformed(ActionEvent e) {
        // Disengage first, while the manager's listeners are still attached to the cluster.
        cluster.setUnselected(this);
        cluster.setRemoved(this);
    }
}
