package org.zenbetia.event;

import org.zenbetia.constraint.EntityConstraint;
import org.zenbetia.kernel.EventGenerator;

/**
 *
 * Search events are sent to the pools to retrieve objects contained that satisfy a given query constraint.
 *
 */

public class SearchEvent extends GenericEvent
implements PoolEvent{

    /**
     * Constraint each pooled entity is tested against. It is stored as given, and null is not
     * rejected.
     */
    private EntityConstraint constraint;

    //////////////////////////////////////////////
    ////         public constructors          ////
    ////////////////////////////////////////////


    /** Constructor
     */
    public SearchEvent(EventGenerator source, EntityConstraint constraint){
        super(source);
        this.constraint = constraint;
    }

    //////////////////////////////////////////////
    ////           public methods             ////
    ////////////////////////////////////////////


    /**
     * Gets the constraint which must be satisfied by the retrieved objects.
     *
     * @return the constraint which must be satisfied by the retrieved objects.
     */
    public EntityConstraint getConstraint()
    {
        // Returns the same constraint instance passed to the constructor.
        return this.constraint;
    }

    /** Return a String representation of the event
     */
    public String toString(){
        // Prints source, constraint and creation time in nested brackets.
        return "SearchEvent["+
        "[" + "source: " + source + "]"+
        "[" + "constraint: " + constraint + "]"+
        "[" + "time: " + time + "]]";
    }
}
