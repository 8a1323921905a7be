/*
 * Stores a value on one entity for KernelProxy.setEntityValue, which waits until this has run. A
 * kernel failure is only printed, so the caller returns normally either way.
 */
package org.zenbetia.userinterface.cerulean.model.kernel;

import org.zenbetia.exception.DataManagerException;
import org.zenbetia.kernel.Entity;
import org.zenbetia.kernel.EntityValue;

public class SetEntityValueWorker extends InterfaceWorker
{
	private Entity entity;
	private EntityValue value;

	public SetEntityValueWorker( Entity entity, EntityValue value )
	{
		this.entity = entity;
		this.value = value;
	}

	protected Object construct()
	{
		try {
			entity.setValue( value );
		} catch( DataManagerException e ){ e.printStackTrace(); }
		return null;
	}
}
