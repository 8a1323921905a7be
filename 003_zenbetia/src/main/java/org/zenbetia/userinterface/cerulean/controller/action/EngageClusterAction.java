package org.zenbetia.userinterface.cerulean.controller.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;
import org.zenbetia.userinterface.cerulean.model.menu.InterfaceClusterCheckBoxMenuItem;

/**
 * Engages or disengages one cluster from its check box in the "Engage Cluster" menu.
 */
public class EngageClusterAction extends AbstractAction {

    private InterfaceCluster cluster;
    private InterfaceClusterCheckBoxMenuItem item;

    public EngageClusterAction(InterfaceCluster cluster, InterfaceClusterCheckBoxMenuItem item) {
        this.cluster = cluster;
        this.item = item;
    }

    public void actionPerformed(ActionEvent e) {
        // Swing has already toggled the item, so its state is the one chosen.
        if (item.getState())
            cluster.setSelected(this);
        else
            cluster.setUnselected(this);
    }
}
