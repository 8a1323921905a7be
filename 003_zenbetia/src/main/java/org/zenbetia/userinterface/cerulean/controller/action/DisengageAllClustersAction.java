package org.zenbetia.userinterface.cerulean.controller.action;

import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;

/**
 * Disengages every cluster that has a tab, so the stage is emptied.
 */
public class DisengageAllClustersAction extends EngageAllClustersAction {

    protected void setState(InterfaceCluster cluster) {
        cluster.setUnselected(this);
    }
}
