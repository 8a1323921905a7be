/*
 * Reads one entity's value for KernelProxy.getEntityValue, which waits for the result.
 */
package org.zenbetia.userinterface.cerulean.model.kernel;

import org.zenbetia.exception.DataManagerException;
import org.zenbetia.kernel.Entity;
import org.zenbetia.kernel.EntityValue;
import org.zenbetia.passiveentityvalue.NullEntityValue;

public class GetEntityValueWorker extends InterfaceWorker
{
	private Entity entity;

	public GetEntityValueWorker( Entity entity )
	{
		this.entity = entity;
	}

	protected Object construct()
	{
		EntityValue ev = null;
		try {
			ev = entity.getValue();
		} catch( DataManagerException e ){ e.printStackTrace(); }
		// Both a failed read and an entity with no value become a NullEntityValue, so construct
		// never returns null.
		if ( ev == null )
			ev = new NullEntityValue();
		return ev;
	}
}
