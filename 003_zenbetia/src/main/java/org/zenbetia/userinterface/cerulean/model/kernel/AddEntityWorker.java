package org.zenbetia.userinterface.cerulean.model.kernel;

import org.zenbetia.exception.DataManagerException;
import org.zenbetia.kernel.Entity;
import org.zenbetia.kernel.Pool;

public class AddEntityWorker extends InterfaceWorker
{
	private Entity entity;

	public AddEntityWorker( Entity entity )
	{
		this.entity = entity;
	}

	/**
	 * Failures are only printed, and the caller never learns of them; the worker has no result.
	 */
	protected Object construct()
	{
		try {
			Pool.getDefaultPool().add( entity );
		}
		catch( DataManagerException e ){ e.printStackTrace(); }
		return null;
	}
}
