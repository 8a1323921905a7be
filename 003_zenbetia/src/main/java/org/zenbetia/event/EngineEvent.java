package org.zenbetia.event;

/**
 * An Engine event is an event like document downloaded of a downloading cycle.
 */

public interface EngineEvent extends DataManagerEvent{
}
