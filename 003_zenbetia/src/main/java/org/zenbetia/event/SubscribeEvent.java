package org.zenbetia.event;

import org.zenbetia.constraint.EventConstraint;
import org.zenbetia.kernel.EventGenerator;
import org.zenbetia.kernel.EventHandler;

/**
 * A SubscribeEvent event is sent to a event generator to subscribe an event handler.
 * All events matching the constraint and sent by the event generator are forwarded to the event handler.
 */

public class SubscribeEvent extends GenericEvent
implements KernelEvent{
    
    private EventConstraint constraint;
    
    /**
     * Handler that matching events will be forwarded to. Together with constraint it defines one
     * subscription, and neither is checked for null.
     */
    private EventHandler handler;

    //////////////////////////////////////////////
    ////         public constructors          ////
    ////////////////////////////////////////////


    /** Constructor 
     */
    public SubscribeEvent(EventGenerator source, EventHandler eventHandler, EventConstraint constraint){
        // The source is the party sending the request; the handler can be a different object.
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
        // Prints source, handler, constraint and time, the same layout UnsubscribeEvent uses.
        return "SubscribeEvent["+
        "[" + "source: " + source + "]"+
        "[" + "eventHandler: " + handler + "]"+
        "[" + "eventconstraint: " + constraint + "]"+
        "[" + "time: " + time + "]]";
    }
}
