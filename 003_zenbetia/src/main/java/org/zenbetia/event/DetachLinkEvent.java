package org.zenbetia.event;

import org.zenbetia.kernel.Entity;
import org.zenbetia.kernel.EventGenerator;

/**
 * An event sent to a source or a target entity when a link is deleted
 */
public class DetachLinkEvent extends GenericEvent implements LinkEvent{
    
      
    /**
     * Entity carried by the detach notification. It is stored as given and may be null.
     */
    private Entity detachedEntity;
    
    
    //////////////////////////////////////////////
    ////         public constructors          ////
    ////////////////////////////////////////////


    /** Constructor 
     */
    public DetachLinkEvent(EventGenerator source, Entity detachedEntity){
        super(source);
        this.detachedEntity = detachedEntity;
    }
    
    //////////////////////////////////////////////
    ////           public methods             ////
    ////////////////////////////////////////////
    
    
    /**
     * Gets the detached entity.
     * 
     * @return the detached entity.
     */
    public Entity getDetachedEntity(){
        return detachedEntity;
    }
    
    /** Return a String representation of the event
     */
    public String toString(){
        // Same nested-bracket layout as AttachLinkEvent, so the two events print side by side in
        // traces.
        return "DetachLinkEvent["+
        "[" + "source: " + source + "]"+
        "[" + "detachedEntity: " + detachedEntity + "]"+
        "[" + "time: " + time + "]]";
    }
}
