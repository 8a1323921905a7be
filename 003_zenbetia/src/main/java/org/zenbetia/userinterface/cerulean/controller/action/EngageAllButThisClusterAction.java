package org.zenbetia.userinterface.cerulean.controller.action;

import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;

/**
 * Disengages the given cluster and engages all the other tabbed clusters.
 */
public class EngageAllButThisClusterAction extends EngageOnlyThisClusterAction {

    public EngageAllButThisClusterAction(InterfaceCluster cluster) {
        super(cluster);
    }

    protected void setState(InterfaceCluster other) {
        if (other == cluster)
            other.setUnselected(this);
        else
            other.setSelected(this);
    }
}
