package org.zenbetia.userinterface.cerulean.controller.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.zenbetia.userinterface.cerulean.model.Abyss;
import org.zenbetia.userinterface.cerulean.model.Buffer;
import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;
import org.zenbetia.userinterface.cerulean.model.InterfaceClusterManager;
import org.zenbetia.userinterface.cerulean.model.data.storage.ClusterList;

/**
 * Engages every cluster that has a tab. The Buffer and the Abyss keep their own rings and are
 * left alone.
 */
public class EngageAllClustersAction extends AbstractAction {

    public void actionPerformed(ActionEvent e) {
        ClusterList clusters = InterfaceClusterManager.getInstance().getClusters();
        for (int i = 0; i < clusters.size(); i++) {
            InterfaceCluster cluster = clusters.elementAt(i);
            if (!(cluster instanceof Buffer) && !(cluster instanceof Abyss))
                setState(cluster);
        }
    }

    /**
     * Engages one cluster; DisengageAllClustersAction overrides this to disengage it.
     */
    protected void setState(InterfaceCluster cluster) {
        cluster.setSelected(this);
    }
}
