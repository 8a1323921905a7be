package org.zenbetia.event;

import org.zenbetia.kernel.Entity;
import org.zenbetia.kernel.EventGenerator;

/**
 * Notification of a new cluster added to the engine. 
 */
public class EngineClusterCreatedEvent extends GenericEvent
implements EngineEvent{
    
    /**
     * The new cluster as an entity. The getter is named getAddedCluster rather than after the
     * field.
     */
    private Entity cluster;
    
    //////////////////////////////////////////////
    ////         public constructors          ////
    ////////////////////////////////////////////


    /** Constructor 
     */
    public EngineClusterCreatedEvent(EventGenerator source, Entity cluster){
        super(source);
        this.cluster = cluster;
    }
    
    //////////////////////////////////////////////
    ////           public methods             ////
    ////////////////////////////////////////////
    
    
    /**
     * Gets the cluster added.
     * 
     * @return the cluster added.
     */
    public Entity getAddedCluster(){
        return this.cluster;
    }
    
    /** Return a String representation of the event
     */
    public String toString(){
        // Shows only source and cluster; the creation time is not included in this string.
        return "EngineClusterCreatedEvent["+
        "[" + "source: " + source + "]" +
        "[" + "cluster: " + cluster + "]]";
    }
}
