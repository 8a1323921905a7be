package org.zenbetia.userinterface.cerulean.controller.cluster;

import org.zenbetia.userinterface.cerulean.model.InterfaceClusterManager;
import org.zenbetia.userinterface.cerulean.model.event.ClusterAdapter;
import org.zenbetia.userinterface.cerulean.model.event.ClusterEvent;

/**
 * listener for the InterfaceClusterManager. This listener listens for
 * cluster events on an InterfaceClusterManager.
 * 
 * 
 * @see org.zenbetia.userinterface.cerulean.model.InterfaceClusterManager
 * @see org.zenbetia.userinterface.cerulean.model.event.ClusterEvent
 */
public class InterfaceClusterManagerClusterListener extends ClusterAdapter{
 	
	/**
	 * The manager this listener was created for, set once in the constructor.
	 */
	private InterfaceClusterManager clusterManager;
	
	/**
	 * establishes the connection between this listener and its
	 * InterfaceClusterManager.
	 * 
	 * @param clusterManager
	 *            the cluster manager this listener belongs to
	 */
	public InterfaceClusterManagerClusterListener(InterfaceClusterManager clusterManager){
		this.clusterManager = clusterManager;
	} //End constructor
	
	/**
	 * Responds to an InterfaceCluster being selected for some sort of action.
	 * So far only prints the name of the selected cluster.
	 */
	public void clusterSelected(ClusterEvent ce){
		// Only selection is overridden here; every other cluster event is left to ClusterAdapter.
		// The event's cluster must not be null.
		System.out.println(ce.getCluster().getName());
		
		
	} // End clusterSelected
	
} //End InterfaceClusterManagerClusterListener
