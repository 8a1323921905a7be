package org.zenbetia.event;

/**
 * Kernel events are events sent from and to the kernel of the DataManager system.
 */

public interface KernelEvent extends DataManagerEvent{
    
}
