/*
 * Registers an event handler with the default pool under an event constraint. KernelProxy uses it
 * for its own AddEntityEvent subscription and for subscribeToEvent, and nothing waits on it.
 */
package org.zenbetia.userinterface.cerulean.model.kernel;

import org.zenbetia.constraint.EventConstraint;
import org.zenbetia.exception.DataManagerException;
import org.zenbetia.kernel.EventHandler;
import org.zenbetia.kernel.Pool;

public class SubscriptionWorker extends InterfaceWorker
{
	private EventConstraint constraint;
	private EventHandler handler;

	public SubscriptionWorker( EventConstraint constraint, EventHandler handler )
	{
		this.constraint = constraint;
		this.handler = handler;
	}

	protected Object construct()
	{
		try {
			Pool.getDefaultPool().subscribe( handler, constraint );
		} catch( DataManagerException e ){ e.printStackTrace(); }
		// A failed subscription is only printed; the handler then never hears of events.
		return null;
	}
}
