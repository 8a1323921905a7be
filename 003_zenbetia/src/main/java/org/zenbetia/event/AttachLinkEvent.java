package org.zenbetia.event;

import org.zenbetia.kernel.Entity;
import org.zenbetia.kernel.EventGenerator;

/**
 * An event sent to a source or target entity
 */

public class AttachLinkEvent extends GenericEvent implements LinkEvent{

    /**
     * Entity carried by the attach notification. It is stored as given and may be null.
     */
    private Entity attachedEntity;
    
    
    //////////////////////////////////////////////
    ////         public constructors          ////
    ////////////////////////////////////////////


    /** Constructor 
     */
    public AttachLinkEvent(EventGenerator source, Entity attachedEntity){
        super(source);
        this.attachedEntity = attachedEntity;
    }
    
    //////////////////////////////////////////////
    ////           public methods             ////
    ////////////////////////////////////////////
    
    
    /**
     * Gets the entity link attached.
     * 
     * @return the entity link attached.
     */
    public Entity getAttachedEntity(){
        return attachedEntity;
    }
    
    /** Return a String representation of the event
     */
    public String toString(){
        // Same nested-bracket layout as the other entity events: source, entity, then the creation
        // time in milliseconds.
        return "AttachLinkEvent["+
        "[" + "source: " + source + "]"+
        "[" + "attachedEntity: " + attachedEntity + "]"+
        "[" + "time: " + time + "]]";
    }
    
}
