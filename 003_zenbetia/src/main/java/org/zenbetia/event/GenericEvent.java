package org.zenbetia.event;

import org.zenbetia.kernel.EventGenerator;

/**
 * A GenericEvent is an event with a time stamp and a source.
 *
 */
public abstract class GenericEvent
implements DataManagerEvent
{

    /** Contructor
    */
    public GenericEvent(EventGenerator source)
    {
        // Field initializers run before this body, so time already holds the creation instant in
        // epoch milliseconds. source may be null.
        this.source = source;
    }


    ////////////////////////////////////////////
    //// DataManagerEvent interface         ////
    //////////////////////////////////////////

    protected long time = System.currentTimeMillis();
    /**
     * Protected so subclasses can print source and time directly in their toString.
     */
    protected EventGenerator source;

    /** Gets the source of the event.
     *
     * @return  the EventGenerator that generated the event
     */
    public EventGenerator getSource() {
        return this.source;
    }

    /**
     *	Returns a long value corresponding to the time when the event occured
     *	@return a long value corresponding to the time when the event occured
     */
    public long getTime() {
        return this.time;
    }

    //////////////////////////////////////////////
    ////           public methods             ////
    ////////////////////////////////////////////

    /** Returns a string representation of the event
     * implementation necessary; abstract here.
     */
    public abstract String toString();
}
