package org.zenbetia.userinterface.cerulean.model;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

import org.zenbetia.kernel.Entity;
import org.zenbetia.kernel.EntityValue;
import org.zenbetia.passiveentityvalue.VectorEntityValue;
import org.zenbetia.tools.Debug;
import org.zenbetia.userinterface.cerulean.controller.entity.InterfaceClusterEntityListener;
import org.zenbetia.userinterface.cerulean.model.data.storage.ClusterList;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;
import org.zenbetia.userinterface.cerulean.model.event.ClusterListener;
import org.zenbetia.userinterface.cerulean.model.event.InterfaceClusterEventManager;

/**
 * A collection of entities.  This type is not meant to be mutable, but
 * its content is.  In other words, a cluster can have other <code>
 * InterfaceEntity</code>ies added to it, but using this class itself, it
 * cannot be placed inside another <code>InterfaceCluster</code>
 * 
 */
public class InterfaceCluster implements Serializable {
    
    /**
     * A cluster's entities live in entityList. Identity is the object itself, because equals and
     * hashCode are not overridden, so maps keyed by cluster match by reference.
     */
    private Vector cluster;
    private String name;
    private InterfaceClusterEventManager eventManager;
    private InterfaceEntityList entityList;
    private boolean isSelected;
    private boolean isDissolvable;

	/** InterfaceEntity pool cluster that (might) point to static or saved dynamic cluster*/
	private InterfaceEntity poolCluster;

	/** Kept so that setRemoved can take it off the entity manager again */
	private InterfaceClusterEntityListener entityListener;
    
    public InterfaceCluster() {
	this("");
    }
    
    public InterfaceCluster(String name) {
	this(name, new InterfaceEntityList());
    }

     /**
      * Construction has side effects. The cluster is registered with InterfaceClusterManager,
      * which attaches all of its listeners, and an entity listener is added to
      * InterfaceEntityManager. Even a temporary cluster is therefore held by both singletons until
      * setRemoved.
      */
     public InterfaceCluster(String name, InterfaceEntityList entityList) {
	setEntityList(entityList);
    	setName(name);
	// Must come before registerCluster, because registering calls addClusterListener, which uses
	// eventManager.
	eventManager = new InterfaceClusterEventManager();
   
    	// add ourself to the cluster manager
    	InterfaceClusterManager.getInstance().registerCluster(this);

	// listen to entity events so that we may keep the cluster up to date
	entityListener = new InterfaceClusterEntityListener(this);
	InterfaceEntityManager.getInstance().addEntityListener(entityListener);
	
	setDissolvable(true);
    }

    public void addClusterListener(ClusterListener listener) {
	// send off to the event manager
	eventManager.addClusterListener(listener);
    }

    /**
     * Each entity's parent is set to this cluster, but it is not removed from its previous
     * cluster's list. Use reclusterEntities to move entities. One content event covers the whole
     * list, and it fires even when the list is empty.
     */
    public void addEntities(Object source, InterfaceEntityList entities, boolean fireEvent) {
	// add each entity in list to the cluster
	InterfaceEntity currentEntity = null;
	// i <= size()-1 is the same as i < size(). For an empty list the bound is -1 and the loop body
	// never runs.
	for (int i=0;i<=entities.size()-1;i++) {
	    currentEntity = entities.elementAt(i);

	    currentEntity.setParentCluster(this);
	    
	    entityList.addEntity(currentEntity);
	    
	    Debug.assert_("adding "+currentEntity);
	}
	
	// Fire off the content event
	if (fireEvent)
	    eventManager.fireEntitiesAddedToCluster(source,this,entities);
	
    }
    
    /**
     * Adds a list of entities to the cluster
     *
     * @param	entities	the entites to add
     */
    public void addEntities(InterfaceEntityList entities) {
	addEntities(entities, true);
    }

    /**
     * Adds a list of entities to the cluster
     *
     * @param	entities	the entites to add
     * @param   fireEvent   a flag to indicate whether to fire a ClusterContentEvent
     */
    public void addEntities(InterfaceEntityList entities, boolean fireEvent) {
	addEntities(this, entities, fireEvent);
    }
    
    /**
     * Adds an entity to the cluster
     *
     * @param	entity	the entity to add
     */
    public void addEntity(InterfaceEntity entity) {
	// A single entity is wrapped in a list so that it goes through the same batch path and fires
	// one content event.
	InterfaceEntityList newList = new InterfaceEntityList();
	newList.addEntity(entity);
	addEntities(newList, true);
    }

    public boolean contains(InterfaceEntity entity) {
	return entityList.contains(entity);
    }

    /**
     * The attribute named "InterfaceCluster" is the marker that getEntitiesFromPoolCluster checks
     * to recognise a pool cluster.
     */
    public void createPoolCluster(){

		// care must be taken here that the PoolCluster points to a subtree of the in-memory cluster tree before storing
		poolCluster = new InterfaceEntity(getName());

		InterfaceAttribute interfaceClusterAttribute = new InterfaceAttribute("InterfaceCluster");
		poolCluster.attachAttribute(interfaceClusterAttribute);
	}

    /**
     * Returns the cluster's entities
     *
     * @return	a handle to the cluster's entities
     */

    public InterfaceEntityList getEntities() {
	// Returns the live list, the same object as getInterfaceEntityList, so changes made through it
	// bypass the cluster's events.
	return entityList;
    }

	/**
	 * Returns an InterfaceEntityList of all entities directly inside (one level)
	 * the given poolCluster InterfaceEntity
	 *
	 * @param poolCluster	poolCluster from which the interfaceentitylist is to be retrieved
	 *
	 * @return	the list of entities in the poolCluster
	 */
	public InterfaceEntityList getEntitiesFromPoolCluster(InterfaceEntity poolCluster){
		// Without the marker attribute, this returns an empty list and leaves name and poolCluster
		// untouched. With it, both are replaced even if the value is not a VectorEntityValue. Each
		// vector element must be an Entity. The new InterfaceEntity wrappers get no parent cluster
		// here.
		InterfaceEntityList entities = new InterfaceEntityList();

		if(poolCluster.isAttributeAttached("InterfaceCluster"))
		{
			Debug.assert_("its a pool cluster ***********************");
			this.poolCluster = poolCluster;

			InterfaceAttribute interfaceClusterAttribute =  poolCluster.getAttribute("InterfaceCluster");
			EntityValue vectorValue = interfaceClusterAttribute.getValue();
			if(vectorValue instanceof VectorEntityValue)
			{
				Vector vector = ((VectorEntityValue) vectorValue).getVector();
				Entity kernelEntity;
				for(int i = 0; i < vector.size(); i++)
				{
					kernelEntity = (Entity) vector.elementAt(i);
					InterfaceEntity ent = new InterfaceEntity(kernelEntity);
					entities.addEntity(ent);
				}
			}

			// give the cluster the poolCluster's name
			setName(poolCluster.getName());
		}

		return entities;
    }

	public InterfaceEntityList getInterfaceEntityList() {
		return entityList;
	}

	/**
     * Returns the name of the cluster
     *
     * @return	the cluster's name
     */
    public String getName() {
	return name;
    }

    /**
     * Determines whether this cluster already exists as a static or
     * dynamic cluster within the kernel
     *
     * @return boolean indicating the dissolvability of this 
     */
    public boolean isDissolvable() {
	// True unless setDissolvable(false) was called, because the constructor sets it to true.
	return isDissolvable;
    }

    /**
     * Determines if a cluster is selected or not
     *
     * @return a flag indicating selection
     */
    public boolean isSelected() { 
	return isSelected;
    }

    /**
     * Relocates a collection of entities.  If an entity remaps to a cluster, 
     * the entity is moved and that cluster is modified.  Note that while 
     * there is code that addressed clusters, the bulk remapping is not in 
     * terms of clusters, but each entity in the cluster remapped.  This information 
     * is fired in the event to allow the user interface to decide to maintain
     * the cluster structure.
     *
     * @param	source		the source of the relocation
     * @param	entities	a collection of entities
     */
    public void reclusterEntities(Object source, InterfaceEntityList entities) {
	reclusterEntities(source, entities, true);
    }

    /**
     * Relocates a collection of entities.  If an entity remaps to a cluster, 
     * the entity is moved and that cluster is modified.  Note that while 
     * there is code that addressed clusters, the bulk remapping is not in 
     * terms of clusters, but each entity in the cluster remapped.  This information 
     * is fired in the event to allow the user interface to decide to maintain
     * the cluster structure.
     *
     * @param	source		the source of the relocation
     * @param	entities	a collection of entities
     * @param	fireEvent	a flag to indicate whether to fire the reclustering event
     */
    public void reclusterEntities(Object source, InterfaceEntityList entities, boolean fireEvent) {

	// first sort based on cluster
	InterfaceEntityList[] entityClusters = entities.sortByCluster();
	
	// Precondition: every entity already has a parent cluster. Each group from sortByCluster is
	// keyed by its first element's parent, so groups must be non-empty and share that parent. The
	// old clusters are read before addEntities, because addEntities resets every parent to this
	// cluster. Entities already in this cluster are removed and re-added.
	InterfaceCluster clusterKey = null;
	InterfaceEntityList currentEntities = null;
	// the hashtable needs some room for resizing. Set size to double the number of clusters
	Hashtable newEntities = new Hashtable(entityClusters.length*2);
	// get a handle to the clusters the entities currently belong to
	ClusterList selectedClusters = entities.getAllClusters();

	// loop through each cluster, and build a hashtable of 
	// old cluster -> entity list mappings.
	for (int i=0;i<=entityClusters.length-1;i++) {

		currentEntities = entityClusters[i];
	    clusterKey = currentEntities.elementAt(0).getParentCluster();

	    // remove from the current cluster *without* firing
	    clusterKey.removeEntities(currentEntities, false);
	    // note the list of entities taken from that cluster
	    newEntities.put(clusterKey, currentEntities);
	    
	}
	
	// add the entities to this cluster (moved from other clusters)
	// without firing the content event
    addEntities(entities, false);

	// The content events are suppressed above, so listeners see the whole move as this single
	// reclustering event. It carries the old clusters and a map from each old cluster to the
	// entities taken from it.
	if (fireEvent)
	    eventManager.fireEntitiesReclustered(source, entities, selectedClusters, this, newEntities);
    }

    /**
     * Relocates a collection of entities.  This cluster becomes
     * the entities' new home
     *
     * @param	entities	a collection of entities
     */
    public void reclusterEntities(InterfaceEntityList entities) {
	reclusterEntities(this,entities, true);
    }

    /**
     * Relocates an entity to this cluster
     *
     * @param	entity	the entity being relocated
     */
    public void reclusterEntity(InterfaceEntity entity) {
	// create a new list to pass to the batch mover
	InterfaceEntityList newList = new InterfaceEntityList();
	newList.addEntity(entity);
	// Goes through the source-taking overload, so the reclustering event always fires.
	reclusterEntities(this, newList);
    }

    /**
     * Removes a cluster listener
     *
     * @param	listener	the listener to be removed
     */
    public void removeClusterListener(ClusterListener listener){
	eventManager.removeClusterListener(listener);
    }

     /**
     * Removes a list of entities from the cluster
     *
     * @param	entities	the entites to remove
     */
    public void removeEntities(Object source, InterfaceEntityList entities, boolean fireEvent) {
	// Removed entities keep this cluster as their parent. Callers moving them elsewhere must set
	// the new parent, as addEntities does.
	InterfaceEntity currentEntity = null;
	for (int i=0;i<=entities.size()-1;i++) {
	    currentEntity = entities.elementAt(i);
	    entityList.removeEntity(currentEntity);
	    Debug.assert_("removing "+currentEntity);
	}

	// Fire off the content event
	if (fireEvent)
	    eventManager.fireEntitiesRemovedFromCluster(source,this,entities);

    }

    public void removeEntities(InterfaceEntityList entities, boolean fireEvent) {
	removeEntities(this, entities, fireEvent);
    }

    /**
     * Removes an entity from the cluster and fires the content event.
     *
     * @param	entity	the entity to remove
     */
    public void removeEntity(InterfaceEntity entity) {
	// set up new entity list to send to removeEntities
	InterfaceEntityList newList = new InterfaceEntityList();
	newList.addEntity(entity);
	removeEntities(newList, true);
    }

    /**
     * Alerts listeners of the cluster's existence
     */
    public void setAdded(Object source) {
	// alert listeners
	eventManager.fireClusterAdded(source,this);
    }

    public void setDissolvable(boolean status) {
	isDissolvable = status;
    }

    /**
     * Fills the cluster with a collection of passed entities 
     * Be warned this is restricted access!!!
     * Should only be used just after reading data
     *
     * @param	list	the list of entities
     */
    private void setEntityList(InterfaceEntityList list) {
      // The list is adopted by reference, not copied, and every entity in it is re-parented to
      // this cluster.
      for (int i=0;i<=list.size()-1;i++) {
      	list.elementAt(i).setParentCluster(this);
      }
      this.entityList = list;
    }

    /**
     * Alerts cluster listeners that the cluster has been modified.
     */
    public void setModified(Object source, InterfaceEntity entity, boolean needsReclustering) {
	eventManager.fireClusterModified(source,this,entity, needsReclustering);
    }

    /**
     * Sets the name of the cluster
     *
     * @param	name	the cluster's name
     */
    public void setName(String name) {
	this.name = name;
    }

    /**
     * Alerts listeners of the cluster's destruction
     */
    public void setRemoved(Object source) {
	// alert listeners
	eventManager.fireClusterRemoved(source,this);
	// clear listeners
	InterfaceClusterManager.getInstance().unregisterCluster(this);
	InterfaceEntityManager.getInstance().removeEntityListener(entityListener);
    }

    /**
     * Selects a cluster.  This fires an event which listeners 
     * may use to perform actions on the cluster
     *
     * @param	source	the source of the selection
     */
    public void setSelected(Object source) {
	// check if not already selected
	if ( !isSelected() ) {
	    // The state check means repeated calls fire the select event only once, and setUnselected
	    // behaves the same way.
	    isSelected = true;
	    // make it official. Fire the select event
	    eventManager.fireClusterSelected(source,this);
	}
    }
    
    /**
     * Sets the cluster to be unselected.
     *
     * @param	source	the source of the unselection
     */
    public void setUnselected(java.lang.Object source) {
	// check if selected
	if (isSelected() ) {
	    isSelected = false;
	    // make it official. Fire the unselect event
	    eventManager.fireClusterUnselected(source,this);
	}
    }
	
}
