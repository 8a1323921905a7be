package org.zenbetia.event;

import org.zenbetia.kernel.Entity;
import org.zenbetia.kernel.EventGenerator;

/**
 * After its crawling work, each crawler sends a DocumentDownloadedEvent to its parent. 
 */

public class DocumentDownloadedEvent extends GenericEvent
implements EngineEvent{

    /**
     * Downloaded document wrapped as an entity, stored exactly as the crawler passed it.
     */
    private Entity entity;
    
    //////////////////////////////////////////////
    ////         public constructors          ////
    ////////////////////////////////////////////


    /** Constructor 
     */
    public DocumentDownloadedEvent(EventGenerator source, Entity entity){
        super(source);
        this.entity = entity;
    }
    
    //////////////////////////////////////////////
    ////           public methods             ////
    ////////////////////////////////////////////
    
    
    /**
     * Gets the entity contained in this event.
     * 
     * @return the entity contained in this event
     */
    public Entity getEntity(){
        return entity;
    }
    
    
    /** Return a String representation of the event
     */
    public String toString(){
        // Prints source, entity and creation time in nested brackets, like the other engine
        // events.
        return "DocumentDownloadedEvent["+
        "[" + "source: " + source + "]"+
        "[" + "entity: " + entity + "]"+
        "[" + "time: " + time + "]]";
    }   
}
