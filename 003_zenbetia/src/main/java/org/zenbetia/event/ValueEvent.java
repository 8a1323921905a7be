package org.zenbetia.event;

/**
 * A value event is an event used to get or set a value of an object.
 */

public interface ValueEvent extends EntityEvent{
    
}
