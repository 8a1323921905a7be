package org.zenbetia.kernel;

import org.zenbetia.constraint.EntityConstraint;
import org.zenbetia.tools.Debug;

/**
 * This class is the abstract superclass of all entity
 * constraints.
 * <p/>
 * The class implements the final method {@link #accepts(Entity)},
 * which switches off event generation
 * and hereafter calls the {@link #describes(Entity)}
 * in the inheriting classes.
 * This design enables keeping the {@link #describes(Entity)}
 * free from the cumbersome task to switch off possible
 * new event generation generated
 * by the method (remember that each data manager method generates
 * a new event).
 * With this design new EntityConstraint implementations will always be safe
 * against such inadvertant accidents of event generation.
 * <p/>
 * Inheriting classes shall implement the method {@link #describes(Entity)}.
 */
public abstract class AbstractEntityConstraint implements EntityConstraint {
    /**
	 * Invoke.
	 * <p/>
	 * This implementation switches off event support,
	 * calls the method {@link #describes(Entity)} and
	 * restores the previous event support state.
	 *
	 * @param	entity The point of interest.
	 * @return				True if the entity is accepted by the constraint,
	 *                      false otherwise.
	 */
	public final boolean accepts(Entity entity) {
		// force the current thread to switch off event generation
		try {
			// check if we are allowed to call the method
			final DataManagerThread currentThread;
			// This cast is the only check that the caller runs on a DataManagerThread; any other
			// thread goes straight to the catch and never touches event generation. The flag is
			// saved and put back rather than forced to true, so a nested call leaves the outer
			// call's setting in place.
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
			// On a foreign thread, or after such a cast failure, the entity counts as rejected, so
			// the caller gets false instead of an exception.
			return false;
		}
	}

    /**
	 * Invoke.
	 *
	 * @param	entity	The point of interest.
	 * @return			Indicates the response.
	 * @see                 #accepts(Entity)
	 */
	public abstract boolean describes(Entity entity);
}
