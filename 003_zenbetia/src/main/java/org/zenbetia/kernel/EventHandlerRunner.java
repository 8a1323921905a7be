package org.zenbetia.kernel;

import org.zenbetia.event.DataManagerEvent;

/**
 * This class keeps the {@link EventHandler} and the
 * {@link DataManagerEvent} it shall handle.
 * <p/>
 * The values are set through {@link #reset(EventHandler, DataManagerEvent)}
 * and read through the accessor methods
 * {@link #getEventHandler()} and
 * {@link #getDataManagerEvent()}.
 *
 * @see DataManagerEvent
 */
class EventHandlerRunner implements DataManagerWorker {
    /**
     * Both fields stay null until reset is called.
     */
    private EventHandler handler;
    private DataManagerEvent event;

    /**
	 * Returns the {@link DataManagerEvent}
	 * @return the {@link DataManagerEvent}
	 */
	DataManagerEvent getDataManagerEvent() {
		return event;
	}

    /**
	 * Returns the {@link EventHandler}
	 *
	 * @return the {@link EventHandler}
	 */
	EventHandler getEventHandler() {
        return handler;
    }

    /**
	 * Processes the worker
	 * <p/>
	 * Invokes the method {@link EventHandler#handle(DataManagerEvent)}
	 * on the handler instance.
	 */
	public void process() {
        // Runs on whichever thread calls process; reset must come first or handler is null here.
        handler.handle(event);
    }

    /**
	 * Resets the worker to have specified values
	 * <p/>
	 * @param handler defines the {@link EventHandler} the worker calls
	 * @param event is the event to handle
	 */
	void reset(EventHandler handler, DataManagerEvent event) {
        this.handler = handler;
        this.event = event;
    }

	public String toString() {
        return "EventHandlerRunner[handler: " + handler + "]" + "[event: " + event + "]";
    }

}
