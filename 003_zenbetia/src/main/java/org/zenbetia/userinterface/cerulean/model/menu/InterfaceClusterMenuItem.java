package org.zenbetia.userinterface.cerulean.model.menu;

import javax.swing.Action;
import javax.swing.JMenuItem;

import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;

/**
 * This is a menu item that represents a cluster in a popup menu.
 */
public class InterfaceClusterMenuItem extends JMenuItem {
    private InterfaceCluster cluster;
    private Action action;

    /**
     * Constructs an InterfaceClusterMenuItem
     *
     * @param cluster The cluster to which this menu item refers
     */
    public InterfaceClusterMenuItem(InterfaceCluster cluster) {
        // The cluster is kept so listeners can bind to it through getCluster.
        this.cluster = cluster;
        // The cluster must not be null. The name is read once, so it changes only when the menu is
        // rebuilt.
        setText(cluster.getName());
    }

    /**
     * Provides access to this InterfaceClusterMenuItem's underlying cluster
     *
     * @return The cluster associated with this menu item
     */
    public InterfaceCluster getCluster() {
        return cluster;
    }
}
