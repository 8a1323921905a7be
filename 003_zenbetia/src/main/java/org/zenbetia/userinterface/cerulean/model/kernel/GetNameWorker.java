/*
 * Reads one entity's name for KernelProxy.getEntityName, which waits for it; a kernel failure is
 * printed and gives null.
 */
package org.zenbetia.userinterface.cerulean.model.kernel;

import org.zenbetia.exception.DataManagerException;
import org.zenbetia.kernel.Entity;

public class GetNameWorker extends InterfaceWorker
{
	private Entity entity;

	public GetNameWorker( Entity entity )
	{
		this.entity = entity;
	}

	protected Object construct()
	{
		String n = null;
		try {
			n = entity.getName();
		} catch( DataManagerException e ){ e.printStackTrace(); }
		return n;
	}
}
