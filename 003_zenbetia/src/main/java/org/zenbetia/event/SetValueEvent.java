package org.zenbetia.event;

import org.zenbetia.kernel.EntityValue;
import org.zenbetia.kernel.EventGenerator;

/**
 * A SetValueEvent event is used to set a value of an object of the DataManager system such as a parameter of a configurable object
 * or a value inside a resource.
 */
public class SetValueEvent extends GenericEvent
implements ValueEvent
{

    //////////////////////////////////////////////
    ////         public constructors          ////
    ////////////////////////////////////////////
    private EntityValue oldValue;
    /**
     * Both the previous and the new value are kept so a receiver can see the change; either may be
     * null.
     */
    private EntityValue newValue;

    /** Constructor
     */
    public SetValueEvent(EventGenerator source, EntityValue oldValue, EntityValue newValue){
        super(source);
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    //////////////////////////////////////////////
    ////           public methods             ////
    ////////////////////////////////////////////

    /**
     * Gets the new entity value.
     *
     * @return the new entity value.
     */
    public EntityValue getNewEntityValue(){
        return this.newValue;
    }

    /**
     * Gets the old entity value.
     *
     * @return the old entity value.
     */
    public EntityValue getOldEntityValue(){
        return this.oldValue;
    }

    /** Return a String representation of the event
     */
    public String toString(){
        // Only source and time are printed; the old and new values do not appear in this string.
        return "SetValueEvent["+
        "[" + "source: " + source + "]"+
        "[" + "time: " + time + "]]";
    }
}
