package org.zenbetia.userinterface.cerulean.model.menu;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;

/**
 * This is a menu item that represents a cluster in a popup menu.
 */
public class InterfaceClusterCheckBoxMenuItem extends JCheckBoxMenuItem {
    private InterfaceCluster cluster;
    private Action action;

    /**
     * Constructs an InterfaceClusterMenuItem
     *
     * @param cluster The cluster to which this menu item refers
     */
    public InterfaceClusterCheckBoxMenuItem(InterfaceCluster cluster) {
        // The cluster is kept so listeners can get it back through getCluster.
        this.cluster = cluster;
        // The cluster must not be null. The label is read once, so a renamed cluster shows its new
        // name only when the menu is rebuilt.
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
