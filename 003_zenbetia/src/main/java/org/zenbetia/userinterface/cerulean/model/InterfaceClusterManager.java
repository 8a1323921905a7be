package org.zenbetia.userinterface.cerulean.model;

import java.io.Serializable;
import java.util.Vector;

import org.zenbetia.userinterface.cerulean.controller.cluster.InterfaceClusterManagerClusterListener;
import org.zenbetia.userinterface.cerulean.model.data.storage.ClusterList;
import org.zenbetia.userinterface.cerulean.model.event.ClusterListener;

/**
 * An interface to the kernel's clusters and the various display widgets.
 * 
 */

public class InterfaceClusterManager implements Serializable {
    
    private static InterfaceClusterManager clusterManager;
    private Vector listeners;
    private ClusterList clusters;
	
    /**
     * The manager's own listener is added first. registerCluster then attaches it to every
     * cluster, including ones created later.
     */
    private InterfaceClusterManager() {
	listeners = new Vector(10);
	clusters = new ClusterList();
	// listen to ourself
	addClusterListener(new InterfaceClusterManagerClusterListener(this));
    }

    /**
     * Adds a cluster listener to this manager
     *
     * @param	listener 	the cluster listener
     */
    public void addClusterListener(ClusterListener listener){
	// Together with registerCluster, this keeps every manager-level listener attached to every
	// registered cluster, whichever is added first.
	listeners.add(listener);

	// needs to add itself to all the clusters
	InterfaceCluster currentCluster = null;
	for (int i=0;i<=clusters.size()-1;i++) {
	    currentCluster = clusters.elementAt(i);
	    currentCluster.addClusterListener(listener);
	}
    }

    /**
     * Finds a Cluster based on the cluster's name.
     *
     * @param	name	the cluster's name
     * 
     */
    public InterfaceCluster findCluster(String name) {
	// search through the list of clusters and find the 
	// cluster that has the same name. Match is case sensitive
	ClusterList allClusters = getClusters();
	InterfaceCluster currentCluster = null;

	for (int i=0;i<allClusters.size();i++) {
	    currentCluster = allClusters.elementAt(i);
	    if ( currentCluster.getName().equals(name) ) {
		return currentCluster;
	    }
	}

	return null;
    }
    
    /**
     * Returns a list of all the clusters
     */
    public ClusterList getClusterList() {
	// Both getters return the same live ClusterList, not a copy.
	return clusters;
    }

    /**
     * Returns a list of all the clusters
     */
    public ClusterList getClusters() {
	return clusters;
    }

    /**
     * Returns the default cluster manager
     */
    public static InterfaceClusterManager getInstance() {
	// make sure we have a manager
	if (clusterManager == null) {
	    clusterManager = new InterfaceClusterManager();
	}
	return clusterManager;
    }
    
    /**
     * Returns the newly inserted entities cluster
     */
    public InterfaceCluster getNewEntitiesCluster() {
	// These lookups depend on a cluster having exactly this name, with case significant.
	return findCluster("new");
    }

    /**
     * Returns the cluster of entities that were recommended based on a user search
     */
    public InterfaceCluster getRecommendedCluster() {
	return findCluster("recommended");
    }

    /**
     * Returns the search cluster
     */
    public InterfaceCluster getSearchCluster() {
	return findCluster("search");
    }

    /**
     * Registers a new cluster with the manager
     *
     * @param	cluster	the new cluster
     */
    public void registerCluster(InterfaceCluster cluster) {
	// add the cluster
	clusters.addCluster(cluster);

	// needs to add itself to the new cluster
	for (int i=0;i<=listeners.size()-1;i++) {
	    cluster.addClusterListener((ClusterListener)listeners.elementAt(i));
	}
    }

    /**
     * Removes a cluster listener
     *
     * @param	listener 	the cluster listener
     */
    public void removeClusterListener(ClusterListener listener) {
	listeners.remove(listener);

	// remove it self from the clusters
	InterfaceCluster currentCluster = null;
	for (int i=0;i<=clusters.size()-1;i++) {
	    currentCluster = clusters.elementAt(i);
	    currentCluster.removeClusterListener(listener);
	}
    }

    /**
     * Removes a cluster and its listeners
     *
     * @param	cluster	the cluster
     */
    public void unregisterCluster(InterfaceCluster cluster) {
	// remove the cluster
	clusters.removeCluster(cluster);

	// remove it self from the cluster
	for (int i=0;i<=listeners.size()-1;i++) {
	    // Only manager-level listeners are detached. Listeners added directly to the cluster stay
	    // attached.
	    cluster.removeClusterListener((ClusterListener)listeners.elementAt(i));
	}
    }

}
