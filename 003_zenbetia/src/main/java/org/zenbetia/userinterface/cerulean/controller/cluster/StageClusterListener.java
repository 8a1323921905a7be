package org.zenbetia.userinterface.cerulean.controller.cluster;

import org.zenbetia.tools.Debug;
import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;
import org.zenbetia.userinterface.cerulean.model.Stage;
import org.zenbetia.userinterface.cerulean.model.data.storage.ClusterList;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;
import org.zenbetia.userinterface.cerulean.model.event.ClusterAdapter;
import org.zenbetia.userinterface.cerulean.model.event.ClusterContentEvent;
import org.zenbetia.userinterface.cerulean.model.event.ClusterEvent;
import org.zenbetia.userinterface.cerulean.model.event.ClusterReclusteringEvent;

/**
 * controller class that listens for cluster events and adds or removes
 * clusters and InterfaceEntities on the Stage accordingly.
 * 
 * @see org.zenbetia.userinterface.cerulean.model.Stage
 */
public class StageClusterListener extends ClusterAdapter {

	/**
	 * the Stage this listener manages
	 */
	private Stage stage;  

	/**
	 * Constructs a StageClusterListener for a particular Stage.
	 * 
	 * @param stage
	 *            the Stage to keep in sync
	 */
	public StageClusterListener(Stage stage){
		this.stage = stage;
	} //End constructor


	/**
	 * handles a new cluster event
	 * 
	 * @param ce the ClusterEvent to respond to
	 * @see org.zenbetia.userinterface.cerulean.model.event.ClusterEvent
	 */
	public void clusterAdded(ClusterEvent ce){

	} // End clusterAdded
	
	
	/**
	 * 
	 * @param ce the ClusterEvent to respond to
	 * @see org.zenbetia.userinterface.cerulean.model.event.ClusterEvent
	 */
	
	public void clusterRemoved(ClusterEvent ce){
	
	} //end 

	/**
	 * Listens for and responds to a cluster being selected by adding it
	 * to the Stage.
	 * 
	 * @param ce the ClusterEvent to respond to
	 * @see org.zenbetia.userinterface.cerulean.model.event.ClusterEvent
	 */
	public void clusterSelected(ClusterEvent ce){
		// Selection decides what is on the stage. The content handlers below check
		// stage.getClusterList(), so a cluster's entities are kept on the stage only while that
		// cluster is selected.
		stage.addCluster(ce.getCluster());
	}//end clusterSelected


	/**
	 * Listens for and responds to a cluster being unselected by removing it
	 * from the Stage.
	 * 
	 * @param ce the ClusterEvent to respond to
	 * @see org.zenbetia.userinterface.cerulean.model.event.ClusterEvent
	 */
	public void clusterUnselected(ClusterEvent ce){
		// Unselecting takes the cluster off the stage's cluster list. Later content changes to it
		// then no longer reach the stage.
		stage.removeCluster(ce.getCluster());
	}//end clusterUnselected

	 
	/**
	 * adds the entities to the Stage if they were added to a cluster that
	 * is shown on the Stage.
	 * 
	 * @param ce the ClusterContentEvent to respond to
	 * @see org.zenbetia.userinterface.cerulean.model.event.ClusterContentEvent
	 */
	public void entitiesAddedToCluster(ClusterContentEvent ce){
		InterfaceCluster cluster = ce.getCluster(); 
		
		// Entities added to a cluster that is not on the stage are ignored.
		if (stage.getClusterList().contains(cluster)){
			stage.addEntities(ce.getEntities());
		}
		
	}

	/**
	 * For each old cluster of the reclustered entities: if the old cluster is
	 * on the stage and the new one is not, the entities are removed from the
	 * stage; if the new cluster is on the stage and the old one is not, they
	 * are added to it. Otherwise the stage is left unchanged.
	 * 
	 * @param ce the ClusterReclusteringEvent to respond to
	 * @see org.zenbetia.userinterface.cerulean.model.event.ClusterReclusteringEvent
	 */
	public void entitiesReclustered(ClusterReclusteringEvent ce){
		
		InterfaceCluster newCluster;
		newCluster = ce.getNewCluster();
		
		ClusterList oldClusters;
		oldClusters = ce.getOldClusters();
		
		ClusterList selectedClusters;
		selectedClusters = stage.getClusterList();
		
		Debug.assert_("Reclustering in Stage");

		// Each old cluster is handled on its own because getEntitiesReclusteredFrom returns only
		// the entities that came from it. For example, entities move from A and B into C while the
		// stage shows A and C: A's share stays, since both A and C are shown, and B's share is
		// added.
		for (int i = 0; i <= oldClusters.size() - 1; i = i + 1){
			InterfaceCluster oldCluster;
			oldCluster = oldClusters.elementAt(i);

			InterfaceEntityList reclusteredEntities;
			reclusteredEntities = ce.getEntitiesReclusteredFrom(oldCluster);

			// When both clusters are on the stage the entities remain visible. When neither is,
			// they were never shown. In both cases the stage is left as it is.
			if (!(selectedClusters.contains(newCluster) ) && selectedClusters.contains(oldCluster)){ //old cluster was selected for the stage and the new cluster hasn't already been selected
				stage.removeEntities(reclusteredEntities);
			} else if (selectedClusters.contains(newCluster) && !(selectedClusters.contains(oldCluster))){ //if the old cluster was not selected for stage but the new cluster is.
				stage.addEntities(reclusteredEntities);
			}
		}


	}
	
		/**
	 * removes the entities from the Stage if they were removed from a cluster
	 * that is shown on the Stage.
	 * 
	 * @param ce the ClusterContentEvent to respond to
	 * @see org.zenbetia.userinterface.cerulean.model.event.ClusterContentEvent
	 */
	public void entitiesRemovedFromCluster(ClusterContentEvent ce){
		
		InterfaceCluster cluster = ce.getCluster();
		// Removals from a cluster not on the stage are ignored.
		if (stage.getClusterList().contains(cluster)){
			stage.removeEntities(ce.getEntities());
		}

	}

} //End StageClusterListener
