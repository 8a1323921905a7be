package org.zenbetia.userinterface.cerulean.controller.cluster;

import org.zenbetia.userinterface.cerulean.model.event.ClusterAdapter;
import org.zenbetia.userinterface.cerulean.model.event.ClusterEvent;
import org.zenbetia.userinterface.cerulean.view.component.InterfaceClusterPane;

/**
 * listener for the InterfaceClusterPane. This listener listens for clusters
 * being added or removed and adds or removes them from the
 * InterfaceClusterPane accordingly.
 * 
 * 
 * @see org.zenbetia.userinterface.cerulean.view.component.InterfaceClusterPane
 */
public class InterfaceClusterPaneClusterListener extends ClusterAdapter{

	/**
	 * the pane this listener monitors
	 */
	private InterfaceClusterPane clusterPane;

	
	/**
	 * constructs an InterfaceClusterPaneClusterListener for a particular
	 * InterfaceClusterPane.
	 * 
	 * @param clusterPane
	 *            the InterfaceClusterPane of this listener
	 */
	public InterfaceClusterPaneClusterListener(InterfaceClusterPane clusterPane){
		this.clusterPane = clusterPane;
	} //End constructor


	/**
	 * Responds to a new InterfaceCluster being added to the interface by
	 * adding it to the pane.
	 * 
	 * @param ce
	 *            the Cluster creating event generated when a new InterfaceCluster
	 *            is created
	 */
	public void clusterAdded(ClusterEvent ce){
	// Every added cluster is put on the pane with no filtering. The pane therefore mirrors
	// whatever cluster source this listener is registered with.
	clusterPane.addCluster(ce.getCluster());
	
	} // End clusterAdded
	
	
	/**
	 * Responds to an InterfaceCluster being deleted from the interface by
	 * removing it from the pane.
	 * 
	 * @param ce
	 *            the Cluster deletion event generated when an InterfaceCluster
	 *            is deleted
	 */ 
	public void clusterRemoved(ClusterEvent ce){
	// The mirror of clusterAdded: the event's cluster is taken off the pane.
	clusterPane.removeCluster(ce.getCluster());

	} // End clusterRemoved
	
	
} //End InterfaceClusterPaneClusterListener
