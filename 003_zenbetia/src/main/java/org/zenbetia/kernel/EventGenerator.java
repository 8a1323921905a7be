package org.zenbetia.kernel;

import org.zenbetia.constraint.EventConstraint;
import org.zenbetia.exception.DataManagerException;

/**
 * Defines the interface for all objects that generate events. An event
 * is a state transition transformation.
 * <p/>
 * An event generator defines the machinery to register event
 * handlers that are notified of the events it generates.
 *
 * @see EventHandler
 * @see Initializable
 */
public interface EventGenerator {
    /**
	 * Subscribes a specified {@link EventHandler}
	 * by keeping a reference to the specified handler.
	 * <p/>
	 * The handler is notified by the method
	 * {@link EventHandler#handle(DataManagerEvent)} of events
	 * accepted by the specified constraint.
	 *
	 * @param    eventHandler        The object subscribing to the source
	 * @param eventConstraint requirement to adhere to
	 */
	void subscribe(EventHandler eventHandler, EventConstraint eventConstraint) throws DataManagerException;

    /**
	 * Unsubscribes a specified {@link EventHandler}
	 * by looking up any reference to the specified
	 * handler and delete the instance.
	 * <p/>
	 * By unsubscribing an EventHandler the subscription invoked
	 * by the EventHandler goes inactive and the EventHandler
	 * will not be notified of events on entities of interest
	 * any more.
	 *
	 * @param    eventHandler        The object subscribing to the source
	 */
	void unsubscribe(EventHandler eventHandler) throws DataManagerException;
}
