/*
 * Builds a JTree model of clusters and their entities: one root holds a ClusterNode per cluster,
 * and each ClusterNode holds an EntityNode per entity. The constructor hands this model to a
 * ClusterSelectionListener registered with both the cluster and entity managers. clusterNodeTable
 * maps each cluster to its node so later additions and removals can find it, and changes go
 * through insertNodeInto or removeNodeFromParent so the JTree is notified.
 */
package org.zenbetia.userinterface.cerulean.model.tree;

import java.util.Hashtable;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.zenbetia.userinterface.cerulean.controller.tree.ClusterSelectionListener;
import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;
import org.zenbetia.userinterface.cerulean.model.InterfaceClusterManager;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntityManager;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;

public class EntityTreeModel extends DefaultTreeModel {

    /**
     * The root is static, so every instance of this model shares one RootNode.
     */
    private static RootNode root = new RootNode();
    private ClusterSelectionListener listener;
    private Hashtable clusterNodeTable;
    private int clusterCounter;
    private JTree tree;

    public EntityTreeModel (JTree tree) {
        super (root);
        listener = new ClusterSelectionListener (this);
        InterfaceClusterManager.getInstance().addClusterListener (listener);
        InterfaceEntityManager.getInstance().addEntityListener (listener);
        clusterNodeTable = new Hashtable();
        this.tree = tree;
        clusterCounter = 0;
    }

    public void addCluster (InterfaceCluster cluster) {

        // get and populate the node
        InterfaceEntityList list = cluster.getInterfaceEntityList();
        InterfaceNode node = new ClusterNode (cluster);
        // New clusters go at index clusterCounter, so with two clusters present a third lands at
        // index 2, after the others.
        insertNodeInto (node, root, clusterCounter);
        clusterCounter++;
        clusterNodeTable.put (cluster, node);
        addEntitiesToCluster (cluster, list);

        // expand the cluster's subtree
        TreePath path = new TreePath (node.getPath());
        // Row 0 is the root, expanded first so the cluster's row is shown before its path opens.
        tree.expandRow(0);
        tree.expandPath (path);
    }

    public void addEntitiesToCluster (InterfaceCluster cluster, InterfaceEntityList list) {
        InterfaceNode node = (InterfaceNode) clusterNodeTable.get (cluster);
        // The cluster must already be in clusterNodeTable through addCluster; counting from the
        // existing children appends, so with three entities present the next goes at index 3.
        int entityCounter = node.getChildCount();
        for (int x = 0; x < list.size(); x++) {
            InterfaceEntity entity = list.elementAt (x);
            InterfaceNode eNode = new EntityNode (entity);
            insertNodeInto (eNode, node, entityCounter);
            entityCounter++;
        }
        TreePath path = new TreePath (node.getPath());
        tree.expandRow (0);
        tree.expandPath (path);
    }

    public boolean contains (InterfaceCluster cluster) {
        return clusterNodeTable.containsKey (cluster);
    }

    public void removeCluster (InterfaceCluster cluster) {
        InterfaceNode node =(InterfaceNode) clusterNodeTable.get (cluster);
        TreeNode parent = node.getParent();
        if (parent != null)
            removeNodeFromParent (node);
        clusterNodeTable.remove (cluster);
        tree.treeDidChange();
        clusterCounter--;
    }

}
