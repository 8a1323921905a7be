package org.zenbetia.event;

/**
 * A pool event is an event like search results. 
 */
public interface PoolEvent extends KernelEvent{
    
}
