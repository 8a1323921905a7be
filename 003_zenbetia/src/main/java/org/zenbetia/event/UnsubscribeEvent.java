package org.zenbetia.event;

import org.zenbetia.constraint.EventConstraint;
import org.zenbetia.kernel.EventGenerator;
import org.zenbetia.kernel.EventHandler;

/**
 * An UnsubscribeEvent event is sent to a event generator to unsubscribe an event handler.
 */
public class UnsubscribeEvent extends GenericEvent
implements KernelEvent{
    
    
    /**
     * May be null; the two-argument constructor always leaves it null.
     */
    private EventConstraint constraint;
    
    private EventHandler handler;

    
    //////////////////////////////////////////////
    ////         public constructors          ////
    ////////////////////////////////////////////
    
    
    
    /** Constructor 
     */
    public UnsubscribeEvent(EventGenerator source, EventHandler eventHandler){
        // Delegates with a null constraint, so getConstraint returns null for events built this
        // way.
        this(source, eventHandler, null);
    }
    
    /** Constructor 
     */
    public UnsubscribeEvent(EventGenerator source, EventHandler eventHandler, EventConstraint constraint){
        super(source);
        this.handler = eventHandler;
        this.constraint = constraint;
    }
    
    //////////////////////////////////////////////
    ////           public methods             ////
    ////////////////////////////////////////////
    
    /**
     * Gets the constraint.
     * 
     * @return the constraint.
     */
    public EventConstraint getConstraint(){
        return this.constraint;
    }
    
    
    /**
     * Gets the event handler.
     * 
     * @return the event handler.
     */
    public EventHandler getEventHandler(){
        return this.handler;
    }
    
    
    /** Return a String representation of the event
     */
    public String toString(){
        // Same layout as SubscribeEvent, so a subscribe and its matching unsubscribe print alike.
        return "UnsubscribeEvent["+
        "[" + "source: " + source + "]"+
        "[" + "eventHandler: " + handler + "]"+
        "[" + "eventconstraint: " + constraint + "]"+
        "[" + "time: " + time + "]]";
    }
}
