/*
 * Tree node standing for one InterfaceCluster, labelled "Cluster: " plus the cluster's name. On a
 * popup request it looks up the cluster's peer in the shared peer table and shows a cluster popup
 * menu at the given tree coordinates, while display and select do nothing.
 */
package org.zenbetia.userinterface.cerulean.model.tree;

import javax.swing.JTree;

import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;
import org.zenbetia.userinterface.cerulean.model.InterfaceClusterPeerTable;
import org.zenbetia.userinterface.cerulean.model.menu.InterfaceClusterPopupMenu;

public class ClusterNode extends InterfaceNode {

    private InterfaceCluster cluster;
    private InterfaceClusterPopupMenu menu;

    public ClusterNode (InterfaceCluster cluster) {
        this.cluster = cluster;
    }

    public void display()
    {
    }

    public void handlePopup (JTree tree, int x, int y) {
        menu = new InterfaceClusterPopupMenu (InterfaceClusterPeerTable.getInstance().getPeer (cluster));
        menu.show (tree, x, y);
    }

    public void select()
    {
    }

    public String toString() {
        return new String ("Cluster: " + cluster.getName());
    }
}
