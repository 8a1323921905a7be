package org.zenbetia.event;

import org.zenbetia.kernel.Entity;
import org.zenbetia.kernel.EventGenerator;

/**
 * Notification of the clustering of an entity to the data source. 
 */

public class EngineClusteredEntityEvent extends GenericEvent
implements EngineEvent{
    
    /**
     * entity is the item that was clustered and cluster is the group it joined; both are stored as
     * given.
     */
    private Entity entity;
    private Entity cluster;
    
    //////////////////////////////////////////////
    ////         public constructors          ////
    ////////////////////////////////////////////


    /** Constructor 
     */
    public EngineClusteredEntityEvent(EventGenerator source, Entity entity, Entity cluster){
        super(source);
        this.entity = entity;
        this.cluster = cluster;
    }
    
    //////////////////////////////////////////////
    ////           public methods             ////
    ////////////////////////////////////////////
    
    
    /**
     * Gets the cluster.
     * 
     * @return the cluster.
     */
    public Entity getCluster(){
        return this.cluster;
    }
    
    
    /**
     * Gets the entity.
     * 
     * @return the entity.
     */
    public Entity getEntity(){
        return this.entity;
    }
    
    /** Return a String representation of the event
     */
    public String toString(){
        // Shows only the two entities; source and time are not printed.
        return "EngineClusteredEntityEvent["+
        "[" + "entity: " + entity + "]" +
        "[" + "cluster: " + cluster + "]]";
    }
}
