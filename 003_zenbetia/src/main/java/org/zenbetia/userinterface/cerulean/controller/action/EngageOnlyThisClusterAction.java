/*
 * Narrows the engage-all loop to one cluster: the inherited loop calls setState for each tabbed
 * cluster, and this override engages only the given one.
 */
package org.zenbetia.userinterface.cerulean.controller.action;

import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;

/**
 * Engages the given cluster and disengages all the other tabbed clusters.
 */
public class EngageOnlyThisClusterAction extends EngageAllClustersAction {

    /**
     * Protected so the subclass that inverts the choice can compare against it.
     */
    protected InterfaceCluster cluster;

    public EngageOnlyThisClusterAction(InterfaceCluster cluster) {
        this.cluster = cluster;
    }

    protected void setState(InterfaceCluster other) {
        // Identity, not equals, picks the cluster.
        if (other == cluster)
            other.setSelected(this);
        else
            other.setUnselected(this);
    }
}
