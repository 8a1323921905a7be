package org.zenbetia.kernel;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.zenbetia.constraint.EventConstraint;
import org.zenbetia.event.DataManagerEvent;
import org.zenbetia.tools.Debug;

/**
 * A class implementing subscription and unsubscription methods
 * on behalf of an event generator.
 * <p/>
 * An event handler is a handler that handles an event that has
 * occured on an instance that the handler is subscribed to.
 * <p/>
 * The class follows the design pattern {@link EventGenerator} but
 * does not implement that interface.
 * The reason for that is the requirement that the <code>fireEvent()</code>
 * method shall be encapsulated and hence not exposed through the interface.
 *
 * @see EventGenerator
 */
class EventGeneratorAssistant implements Serializable {
    /**
	 * Hash to keep track of subscriptions of handle and
	 * constraint sets.
	 * <p/>
	 * The hash stores a vector of constraints under a key
	 * representing the EventHandler subscribing.
	 */
	private Hashtable listeners;

    /**
	 * Constructor.
	 * <p/>
	 * Default size for variable data structures is
	 * 5.
	 */
	EventGeneratorAssistant() {
		super();
		// Initial capacity 5. Hashtable rejects null keys, so subscribing a null handler fails
		// with NullPointerException.
		listeners = new Hashtable(5);
	}

    /**
	 * Subscribes a specified {@link EventHandler}
	 * by keeping a reference to the specified handler.
	 * <p/>
	 * If the handler has subscribed before, the specified
	 * constraint is added to its constraints.
	 *
	 * @param    eventHandler        The object subscribing to the source
	 */
	synchronized void addEventHandler(EventHandler eventHandler, EventConstraint eventConstraint) {
		// if the source has been previously subscribed the Vector only
		// has to be adjusted
		if (listeners.containsKey(eventHandler)) {
			((Vector) listeners.get(eventHandler)).add(eventConstraint);
		} else {
			// if there are no previous similar subscriptions a new Vector
			// containing the specified eventConstraint under the specified
			// eventHandler
			final Vector constraints = new Vector(5, 5);
			// The Vector starts with capacity 5 and grows by 5. The same constraint added twice is
			// kept twice.
			constraints.add(eventConstraint);
			// Handlers are the keys, so their equals and hashCode decide what counts as a repeat
			// subscription.
			listeners.put(eventHandler, constraints);
		}
	}

    /**
	 * Fires an event to the subscribed handlers.
	 * <p/>
	 * If the current thread generates events, every
	 * {@link EventConstraint} of every subscribed {@link EventHandler}
	 * is tested on the specified {@link DataManagerEvent}; for each
	 * accepting constraint the handler is registered with the
	 * {@link ThreadManager} to handle the event.
	 *
	 * @param    event        Is the event to fire
	 */
	synchronized void fireEvent(DataManagerEvent event) {
		try {
			// The cast also ensures that only DataManagerThreads fire events. While a constraint's
			// accepts has generation switched off, any event raised inside it stops here.
			final DataManagerThread currentThread = (DataManagerThread) Thread.currentThread();
			// only fire if event generation is switched on for this thread
			if (currentThread.isEventGenerating()) {
				// iterate over the set of handlers
				final Enumeration eventHandlers = listeners.keys();
				while (eventHandlers.hasMoreElements()) {
					final EventHandler eventHandler = (EventHandler) eventHandlers.nextElement();
					// iterate over the set of EventConstraints of the handler
					final Enumeration eventConstraints = ((Vector) listeners.get(eventHandler)).elements();
					while (eventConstraints.hasMoreElements()) {
						// register the handler for every constraint accepting this event
						if (((EventConstraint) eventConstraints.nextElement()).accepts(event)) {
							// Handlers are handed to ThreadManager rather than called here, once
							// for each accepting constraint: a handler with two accepting
							// constraints is registered twice for the same event.
							ThreadManager.register(eventHandler, event);
						}
					}
				}
			}
		}
		catch (ClassCastException cce) {
			// this exception is thrown if the current thread is not
			// a DataManagerThread, that is an ordinary thread
			// called this method which is forbidden
			Debug.assert_("illegal thread running in the system: "+Thread.currentThread());
		}
	}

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
	synchronized void removeEventHandler(final EventHandler eventHandler) {
		// Drops all constraints of the handler at once; an unknown handler is ignored. The
		// two-argument overload calls this once the handler has no constraints left.
		listeners.remove(eventHandler);
	}

    /**
	 * Removes a specified constraint from the subscription
	 * of a specified {@link EventHandler}.
	 * <p/>
	 * If no constraint is left the handler is unsubscribed.
	 *
	 * @param    eventHandler        The object subscribing to the source
	 */
	synchronized void removeEventHandler(final EventHandler eventHandler, final EventConstraint eventConstraint) {
		// if the handler has subscribed...
		if (listeners.containsKey(eventHandler)) {
			// fetch its constraints
			final Vector constraints = (Vector) listeners.get(eventHandler);
			// remove the constraint from the set
			constraints.remove(eventConstraint);
			// if the set is now empty...
			if (constraints.isEmpty()) {
				// ...remove the eventHandler
				removeEventHandler(eventHandler);
			}
		}
	}
}
