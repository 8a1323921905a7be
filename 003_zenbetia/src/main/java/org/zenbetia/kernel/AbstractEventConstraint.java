package org.zenbetia.kernel;

import org.zenbetia.constraint.EventConstraint;
import org.zenbetia.event.DataManagerEvent;
import org.zenbetia.tools.Debug;

/**
 * This class is the abstract superclass of all event
 * constraints.
 * <p/>
 * The class implements the final methods {@link #accepts(Entity)}
 * and {@link #accepts(DataManagerEvent)}, which
 * switch off event generation and hereafter call the
 * {@link #describes(Entity)} and {@link #describes(DataManagerEvent)}
 * in the inheriting classes.
 * This design enables keeping the {@link #describes(Entity)}
 * and {@link #describes(DataManagerEvent)} methods
 * free from the cumbersome task to switch off possible
 * new event generation generated
 * by the method (remember that each data manager method generates
 * a new event).
 * With this design new EventConstraint implementations will always be safe
 * against such inadvertant accidents of event generation.
 * <p/>
 * Inheriting classes may override the methods
 * {@link #describes(Entity)} and {@link #describes(DataManagerEvent)}
 * to instruct the data manager for which entities and events
 * they want to apply; by default neither is described.
 */
public abstract class AbstractEventConstraint implements EventConstraint {
    /**
     * Invoke.
     * <p/>
     * This implementation switches off event support,
     * calls the method {@link #describes(DataManagerEvent)} and
     * restores the previous event support state.
     *
     * @param    event   The point of interest.
     * @return true if the event is accepted by the constraint, false otherwise
     */
    public final boolean accepts(DataManagerEvent event) {
		// force the current thread to switch off event generation
		try {
			// check if we are allowed to call the method
			final DataManagerThread currentThread;
			// Same guard as in AbstractEntityConstraint: the cast rejects threads that are not
			// DataManagerThreads. Restoring the saved flag rather than setting it to true keeps a
			// nested accepts call from switching events back on inside an outer one.
			currentThread = (DataManagerThread) Thread.currentThread();
			// remember whether event generation is switched on
			boolean wasGenerating = currentThread.isEventGenerating();
			// switch it off to avoid generating a new event
			currentThread.generateEvents(false);
			// now perform the given query in a secure context
			final boolean value;
			try {
				value = describes(event);
			} finally {
				// by giving the event support it's original state we are
				// finished, also when describes throws
				currentThread.generateEvents(wasGenerating);
			}
			// now return the ultimate result of the query
			return value;
		} catch (ClassCastException cce) {
			// this exception is thrown if we cannot change the state
			// of event generation and hence have to
			// assume that an ordinary thread called this method
			// which is forbidden and assert this type of disaster;
			// on a data manager thread it was a failed cast in describes
			Debug.assert_((Thread.currentThread() instanceof DataManagerThread ? "constraint failed: " + cce + " on "
					: "illegal thread running in the system: ") + Thread.currentThread());
			// On a foreign thread, or after such a cast failure, the event counts as rejected, and
			// a false answer means EventGeneratorAssistant registers no handler for it.
			return false;
		}
    }

    /**
     * Invoke.
     * <p/>
     * This implementation switches off event support,
     * calls the method {@link #describes(Entity)} and
     * restores the previous event support state.
     *
     * @param    entity   The point of interest.
     * @return true if the entity is accepted by the constraint, false otherwise
     */
    public final boolean accepts(Entity entity) {
		// force the current thread to switch off event generation
		try {
			// check if we are allowed to call the method
			final DataManagerThread currentThread;
			// Entity variant of the guard above; the two accepts methods differ only in which
			// describes they call.
			currentThread = (DataManagerThread) Thread.currentThread();
			// remember whether event generation is switched on
			boolean wasGenerating = currentThread.isEventGenerating();
			// switch it off to avoid generating a new event
			currentThread.generateEvents(false);
			// now perform the given query in a secure context
			final boolean value;
			try {
				value = describes(entity);
			} finally {
				// by giving the event support it's original state we are
				// finished, also when describes throws
				currentThread.generateEvents(wasGenerating);
			}
			// now return the ultimate result of the query
			return value;
		} catch (ClassCastException cce) {
			// this exception is thrown if we cannot change the state
			// of event generation and hence have to
			// assume that an ordinary thread called this method
			// which is forbidden and assert this type of disaster;
			// on a data manager thread it was a failed cast in describes
			Debug.assert_((Thread.currentThread() instanceof DataManagerThread ? "constraint failed: " + cce + " on "
					: "illegal thread running in the system: ") + Thread.currentThread());
			// False here, on a foreign thread or after a cast failure, means the entity counts as
			// rejected.
			return false;
		}
	}

    /**
     * Invoke.
     *
     * @param    event   The point of interest.
     * @return true if the event is described, false otherwise
     * @see #accepts(DataManagerEvent)
     */
    public boolean describes(DataManagerEvent event) {
		// Rejects every event by default, so a subclass that overrides only describes(Entity)
		// accepts no events at all.
		return false;
	}

    /**
     * Invoke.
     *
     * @param    entity   The point of interest.
     * @return true if the entity is described, false otherwise
     * @see #accepts(Entity)
     */
    public boolean describes(Entity entity) {
		// Rejects every entity by default, mirroring describes(DataManagerEvent).
		return false;
	}
}
