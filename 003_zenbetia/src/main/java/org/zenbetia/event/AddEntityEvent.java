package org.zenbetia.event;

import org.zenbetia.kernel.Entity;
import org.zenbetia.kernel.EventGenerator;

/**
 * An event sent to a pool when a new entity must be added to that pool
 */

public class AddEntityEvent extends GenericEvent
implements PoolEvent
{
    /**
     * Entity the receiving pool is asked to add. It is stored as given and may be null.
     */
    private Entity addedEntity;

    //////////////////////////////////////////////
    ////         public constructors          ////
    ////////////////////////////////////////////

    /** Constructor
     */
    public AddEntityEvent(EventGenerator source,
            Entity addedEntity)
    {
        super(source);
        this.addedEntity = addedEntity;
    }

    //////////////////////////////////////////////
    ////           public methods             ////
    ////////////////////////////////////////////

    /**
     * Gets the entity added.
     *
     * @return the added entity.
     */
    public Entity getAddedEntity()
    {
        return this.addedEntity;
    }

    /** Return a String representation of the event
     */
    public String toString(){
        // Nested-bracket form used by most events: source, then the payload, then the creation
        // time in milliseconds.
        return "AddEntityEvent[" +
        "[" + "source: " + source + "]" +
        "[" + "addedEntity: " + addedEntity + "]" +
        "[" + "time: " + time + "]]";
    }
}
