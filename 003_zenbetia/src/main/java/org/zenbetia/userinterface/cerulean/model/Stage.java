package org.zenbetia.userinterface.cerulean.model;

import java.io.Serializable;

import org.zenbetia.userinterface.cerulean.controller.cluster.StageClusterListener;
import org.zenbetia.userinterface.cerulean.model.data.storage.ClusterList;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;
import org.zenbetia.userinterface.cerulean.model.event.StageEventManager;
import org.zenbetia.userinterface.cerulean.model.event.StageListener;

/**
 * Virtual model interface to graphical model that represents the visible cluster from a user interface perspective.
 *
 */

public class Stage implements Serializable {

    private ClusterList clusterList;

    /**
     * Updated whenever clusters or single entities are added to or removed from the stage.
     */
    private InterfaceEntityList entityList; // keep track of all entities current
                                            // on the stage

    private StageEventManager eventManager;

    private InterfaceClusterManager clusterManager; // the real world connection

    /**
     * Class constructor
     */

    public Stage() {
        this.clusterList = new ClusterList();
        this.entityList = new InterfaceEntityList();
        this.eventManager = new StageEventManager();

        clusterManager = InterfaceClusterManager.getInstance();
        // The stage follows cluster changes through this listener. Each new Stage adds another
        // listener to the shared cluster manager.
        clusterManager.addClusterListener( new StageClusterListener( this ) );

    }

    /**
     * Add a cluster to the stage
     * @param cluster the cluster to add
     */

    public void addCluster( InterfaceCluster cluster ) {
        this.clusterList.addCluster( cluster );
        // The cluster's entities go through addEntities, so the displayed event fires for them as
        // well.
        this.addEntities( cluster.getInterfaceEntityList() );
    }

    /**
     * Add a list of entities to the stage
     * @param entities the entities to add
     */

    public void addEntities( InterfaceEntityList entities ) {
        this.entityList.addEntities( entities );
        // The list is updated before the event, so listeners see the entities already on the
        // stage.
        this.eventManager.fireEntitiesDisplayed( this, entities );
    }

    public void addEntity( InterfaceEntity entity ) {
    	// A single entity is wrapped in a list so it goes through the same path and event as a
    	// bulk add.
    	InterfaceEntityList newList = new InterfaceEntityList();	
        newList.addEntity( entity );
        this.addEntities( newList );
    }

    /**
     * Add a stage listener to the model
     * @param l the stage listener to add
     */

    public void addStageListener( StageListener l ) {
        this.eventManager.addStageListener( l );
    }

    /**
     * Return the cluster list
     * @return the clusters on the stage
     */

    public ClusterList getClusterList() {
        return this.clusterList;
    }

    public InterfaceEntityList getInterfaceEntityList() {
        return this.entityList;
    }

    /**
     * Remove a cluster from the stage
     * @param cluster the cluster to remove
     */

    public void removeCluster( InterfaceCluster cluster ) {
        this.clusterList.removeCluster( cluster );
        this.removeEntities( cluster.getInterfaceEntityList() );
    }

    /**
     * Remove a list of entities from the stage
     * @param entities the entities to remove
     */

    public void removeEntities( InterfaceEntityList entities ) {
        this.entityList.removeEntities( entities );
        // The undisplayed event fires only after the entities are out of the list.
        this.eventManager.fireEntitiesUndisplayed( this, entities );
    }

    public void removeEntity( InterfaceEntity entity ) {
    	InterfaceEntityList newList = new InterfaceEntityList();	
        newList.addEntity( entity );
        // A single entity is wrapped in a list so it goes through the same path and event as a
        // bulk remove.
        this.removeEntities( newList );
    }

    /**
     * Remove a stage listener from the model
     * @param l the stage listener to remove
     */

    public void removeStageListener( StageListener l ) {
        this.eventManager.removeStageListener( l );
    }
}
