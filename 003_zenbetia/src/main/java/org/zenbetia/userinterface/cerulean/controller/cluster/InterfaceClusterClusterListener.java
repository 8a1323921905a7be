package org.zenbetia.userinterface.cerulean.controller.cluster;

import org.zenbetia.tools.Debug;
import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;
import org.zenbetia.userinterface.cerulean.model.event.ClusterAdapter;
import org.zenbetia.userinterface.cerulean.model.event.ClusterContentEvent;
import org.zenbetia.userinterface.cerulean.model.event.ClusterEvent;
import org.zenbetia.userinterface.cerulean.model.event.ClusterReclusteringEvent;
import org.zenbetia.userinterface.cerulean.model.undo.AddEntityUndoEdit;
import org.zenbetia.userinterface.cerulean.model.undo.InterfaceUndoManager;
import org.zenbetia.userinterface.cerulean.model.undo.ReclusterEntityUndoEdit;
import org.zenbetia.userinterface.cerulean.model.undo.RemoveEntityUndoEdit;
import org.zenbetia.userinterface.cerulean.view.component.InterfaceClusterComponent;

/**
 * listener for a InterfaceCluster class that listens for any cluster events on
 * an InterfaceCluster, keeps the selection state of its InterfaceCluster
 * component in sync and records undo edits for content changes. This
 * listener is set up with the InterfaceCluster/InterfaceClusterComponent pair
 * responsible for this listener.
 * 
 * 
 * @see org.zenbetia.userinterface.cerulean.model.InterfaceCluster
 * @see org.zenbetia.userinterface.cerulean.view.component.InterfaceClusterComponent
 * @see org.zenbetia.userinterface.cerulean.model.event.ClusterEvent
 */
public class InterfaceClusterClusterListener extends ClusterAdapter{

	/**
	 * the component that manages the InterfaceCluster for which this listener
	 * is listening
	 */
	private InterfaceClusterComponent clusterComponent;

	/**
	 * the cluster for which this listener is listening
	 */
	private InterfaceCluster cluster;

	/**
	 * constructs an InterfaceClusterClusterListener for a particular
	 * InterfaceClusterComponent and its associated InterfaceCluster.
	 * 
	 * @param clusterComponent
	 *            the cluster component of this listener
	 */
	public InterfaceClusterClusterListener(InterfaceClusterComponent clusterComponent){
		// The cluster is captured once; every handler compares events against this reference by
		// identity.
		this.clusterComponent = clusterComponent;
		cluster = clusterComponent.getCluster();
	} //End constructor


	/**
	 * Responds to a new InterfaceCluster being added to the interface. Does nothing
	 * at this stage in development.
	 * 
	 * @param ce
	 *            the Cluster creating event generated when a new InterfaceCluster is
	 *            created
	 */
	public void clusterAdded(ClusterEvent ce){
	} //End clusterAdded
	
	/**
	 * Responds to an InterfaceCluster being deleted from the interface. Does
	 * nothing at this stage in development.
	 * 
	 * @param  ce
	 *            the Cluster deletion event generated when an InterfaceCluster
	 *            is deleted
	 */
	public void clusterRemoved(ClusterEvent ce){
		
	} //End clusterRemoved	
	
	/**
	 * marks the cluster component as selected when its cluster is selected
	 */
	public void clusterSelected(ClusterEvent ce){
	System.out.println("Reclustering working - sorta");
		// Only the component whose cluster fired reacts. The isSelected check skips setSelected
		// when the component is already selected.
		if (ce.getCluster() == clusterComponent.getCluster() && !clusterComponent.isSelected()){
			clusterComponent.setSelected(true);
		} // end if
	 }

	/**
	 * marks the cluster component as unselected when its cluster is unselected
	 */
	public void clusterUnselected(ClusterEvent ce){
	System.out.println("Reclustering working - sorta");
		// Events for other clusters are ignored, and the component is deselected only if it is
		// currently selected.
		if (ce.getCluster() != clusterComponent.getCluster()){
			return;
		} // end if
		if(clusterComponent.isSelected()){
		    clusterComponent.setSelected(false);
		}
        
	 }
	
		
	/**
	 * Listens for InterfaceEntities being added to the InterfaceCluster
	 * represented by this InterfaceCluster component and records an undo edit
	 * unless the change came from the undo manager itself.
	 */
	public void entitiesAddedToCluster(ClusterContentEvent ce){

		InterfaceCluster eventCluster = ce.getCluster(); 

		// Only this listener's own cluster records an add edit.
		if (eventCluster == cluster){
			InterfaceEntityList entities = ce.getEntities();  
			// Events whose source is the undo manager come from undo or redo. Skipping them keeps
			// that replay from being pushed as a fresh edit.
			if(ce.getSource() == InterfaceUndoManager.getInstance()) return;
			AddEntityUndoEdit ae = new AddEntityUndoEdit(entities, cluster);
			InterfaceUndoManager.getInstance().addEdit(ae);
						
		} 

	} // End entitiesAdded


	/**
	 * Adds an undo for reclustering entities into this cluster
	 * 
	 * @param ce the ClusterReclusteringEvent to respond to
	 * @see org.zenbetia.userinterface.cerulean.model.event.ClusterReclusteringEvent
	 */
	public void entitiesReclustered(ClusterReclusteringEvent ce){
		InterfaceEntityList entities = ce.getEntities();
		// The edit is keyed on the new cluster, not the old ones. Listeners of the clusters the
		// entities left record nothing for this move.
		if (ce.getNewCluster()==cluster){

			Debug.assert_("Reclustering in "+cluster.getName());
			if(ce.getSource() == InterfaceUndoManager.getInstance()) return;
		System.out.println("undo worked - sorta");
			// The edit gets every reclustered entity, along with the full list of old clusters,
			// not a per-cluster split.
			ReclusterEntityUndoEdit re = new ReclusterEntityUndoEdit(entities, ce.getOldClusters(), ce.getNewCluster());
			InterfaceUndoManager.getInstance().addEdit(re);
		
		}

	}// End entitesReclustered


	/**
	 * Listens for InterfaceEntities being removed from the InterfaceCluster
	 * represented by this InterfaceCluster component and records an undo edit
	 * unless the change came from the undo manager itself.
	 */
	public void entitiesRemovedFromCluster(ClusterContentEvent ce){

		InterfaceEntityList entities = ce.getEntities();
		// Same rule as for adds: only this cluster, and never for changes the undo manager itself
		// made.
		if (ce.getCluster() == cluster) {
			if(ce.getSource() == InterfaceUndoManager.getInstance()) return;
			RemoveEntityUndoEdit re = new RemoveEntityUndoEdit(entities, cluster);
			InterfaceUndoManager.getInstance().addEdit(re);

		} 


	} // End entitiesRemovedFromCluster


} //End InterfaceClusterClusterListener
