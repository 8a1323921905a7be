/*
 * Hands one kernel event to the default pool once the worker registry runs it;
 * KernelProxy.addEvent only queues this worker and does not wait for its result.
 */
package org.zenbetia.userinterface.cerulean.model.kernel;

import org.zenbetia.event.DataManagerEvent;
import org.zenbetia.exception.DataManagerException;
import org.zenbetia.kernel.Pool;

public class AddEventWorker extends InterfaceWorker
{
	private DataManagerEvent event;

	public AddEventWorker( DataManagerEvent event )
	{
		this.event = event;
	}

	/**
	 * Failures are only printed; the worker has no result.
	 */
	protected Object construct()
	{
		try {
			Pool.getDefaultPool().add( event );
		}
		catch( DataManagerException e ){ e.printStackTrace(); }
		return null;
	}
}
