package org.zenbetia.event;

/**
 * Like kernel events, sub-classes of Entity event are used inside the DataManager system to represent an ontology
 * constructed from the data downloaded.
 */
 
public interface EntityEvent extends KernelEvent{
    
}
