package org.zenbetia.event;

/**
 * Link event is sent to a source or target entity when an entity link is attached or detached.
 */

public interface LinkEvent extends EntityEvent{
    
}
