package org.zenbetia.event;

import org.zenbetia.kernel.EntityValue;
import org.zenbetia.kernel.EventGenerator;

/**
 * A DataManagerEvent is an event with a time stamp and a source.
 * Sub-classes of DataManagerEvent are used as data source RPCs or used inside the DataManager system to represent an ontology
 * constructed from the data downloaded.
 * 
 */

public interface DataManagerEvent 
extends EntityValue{

    /** Returns the source of the event.
     * 
     * @return  the EventGenerator that generated the event
     */
    public EventGenerator getSource();
    
    /** Returns the time of the event
     * 
     *@return the time of the event 
     */
    public long getTime();
    
    /** Return a String representation of the event
     */
    public String toString();


}
