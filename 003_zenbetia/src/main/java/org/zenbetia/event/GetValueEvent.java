package org.zenbetia.event;

import org.zenbetia.kernel.EventGenerator;

/**
 * GetValueEvent events are used for querying objects to get internal data or values used by the application code.
 * It is executed synchronously and the internal data can be returned in the same event.
 */

public class GetValueEvent extends GenericEvent
implements ValueEvent{

    //////////////////////////////////////////////
    ////         public constructors          ////
    ////////////////////////////////////////////


    /** Constructor
     */
    public GetValueEvent(EventGenerator source){
        // Carries only source and time; there is no payload field in this class.
        super(source);
    }

    //////////////////////////////////////////////
    ////           public methods             ////
    ////////////////////////////////////////////


    /** Return a String representation of the event
     */
    public String toString(){
        // Prints source and creation time only, since the event has no other state.
        return "GetValueEvent["+
        "[" + "source: " + source + "]"+
        "[" + "time: " + time + "]]";
    }
}
