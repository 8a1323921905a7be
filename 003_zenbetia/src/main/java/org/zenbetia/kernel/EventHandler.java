package org.zenbetia.kernel;

import org.zenbetia.event.DataManagerEvent;

/**
 * Defines the interface for an interested observer in states of
 * subjects to observe.
 * <p/>
 * <code>EventHandler</code> defines the machinery to handle
 * events occurring on an entity being of interest to the handler
 *
 * @see EventGenerator
 */
public interface EventHandler {
    /**
	 * Is invoked when an event of interest occurs.
	 *
	 * @param event to handle.
	 */
	public void handle(DataManagerEvent event);
}
