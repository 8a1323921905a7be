package org.zenbetia.event;

/**
 * A collector event is an event like a data source request to download documents.
 */

public interface CollectorEvent extends DataManagerEvent{
   
}
