/*
 * Removes one entity from the default pool for KernelProxy.removeEntity, which queues the worker
 * and does not wait for it.
 */
package org.zenbetia.userinterface.cerulean.model.kernel;

import org.zenbetia.exception.DataManagerException;
import org.zenbetia.kernel.Entity;
import org.zenbetia.kernel.Pool;

public class RemoveEntityWorker extends InterfaceWorker
{
	private Entity entity;

	public RemoveEntityWorker( Entity entity )
	{
		this.entity = entity;
	}

	protected Object construct()
	{
		try
		{
			// Failures are only printed; the worker has no result.
			Pool.getDefaultPool().remove( entity );
		}
		catch( DataManagerException e ){ e.printStackTrace(); }
		return null;
	}
}
