package org.zenbetia.userinterface.cerulean.controller.tree;

import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;
import org.zenbetia.userinterface.cerulean.model.data.storage.ClusterList;
import org.zenbetia.userinterface.cerulean.model.event.ClusterContentEvent;
import org.zenbetia.userinterface.cerulean.model.event.ClusterEvent;
import org.zenbetia.userinterface.cerulean.model.event.ClusterReclusteringEvent;
import org.zenbetia.userinterface.cerulean.model.event.EntityAndClusterAdapter;
import org.zenbetia.userinterface.cerulean.model.event.EntityEvent;
import org.zenbetia.userinterface.cerulean.model.tree.EntityTreeModel;

/**
 * Keeps the EntityTreeModel in step with cluster events. Clusters the model does not already hold
 * are ignored, except on selection, which adds them.
 */
public class ClusterSelectionListener extends EntityAndClusterAdapter {

    private EntityTreeModel model;

    public ClusterSelectionListener(EntityTreeModel model) {
	this.model = model;
    }

    public void clusterSelected(ClusterEvent ce) {
	model.addCluster(ce.getCluster());
    }
    
    public void clusterUnselected(ClusterEvent ce) {
	model.removeCluster(ce.getCluster());
    }
	
    public void entitiesAddedToCluster(ClusterContentEvent cce) {
	// be sure the model actually contains this cluster
	if (model.contains(cce.getCluster())) {
	    model.addEntitiesToCluster(cce.getCluster(),cce.getEntities());
	}
    }

    /**
     * After a recluster, the old clusters have lost the moved entities. Removing and re-adding
     * each one shown in the model makes the model read its current contents. The new cluster only
     * has the moved entities appended.
     */
    public void entitiesReclustered(ClusterReclusteringEvent cre) {
	/* 
	   we may have data for several clusters here, so we first grab
	   the list of old clusters and then readd them. Next we add 
	   our newly recreated cluster
	*/
	ClusterList oldClusters = cre.getOldClusters();
	InterfaceCluster newCluster = cre.getNewCluster();
	InterfaceCluster currentCluster = null;

	// out with the old...
	for (int i=0;i<oldClusters.size();i++) {
	    currentCluster = oldClusters.elementAt(i);
	    if (model.contains(currentCluster)) {
		model.removeCluster(currentCluster);
		model.addCluster(currentCluster);
	    }
	}
	// ..in with the new
	if (model.contains(newCluster)) {
	    model.addEntitiesToCluster(newCluster,cre.getEntities());
	}
    }
	
    public void entitiesRemovedFromCluster(ClusterContentEvent cce) {
	// be sure the model actually contains this cluster
	if (model.contains(cce.getCluster())) {
	    // The model is changed by dropping and re-adding the whole cluster rather than removing
	    // single entities.
	    model.removeCluster(cce.getCluster());
	    model.addCluster(cce.getCluster());
	}
    }

    public void entityModified(EntityEvent ee) {
	// perform an easy recluster on behalf of the model

	// only do this if the entity's parent is being watched
	// TODO perhaps this is best left to the model to decide?
	InterfaceCluster parentCluster = ee.getEntity().getParentCluster();
	if (parentCluster != null && model.contains(parentCluster)) {
	    model.removeCluster(parentCluster);
	    model.addCluster(parentCluster);
	}
    }

}
