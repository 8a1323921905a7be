/*
 * Detaches an attribute entity from its base in the kernel. KernelProxy.detachEntity does not
 * wait, and a failure is only printed.
 */
package org.zenbetia.userinterface.cerulean.model.kernel;

import org.zenbetia.exception.DataManagerException;
import org.zenbetia.kernel.Entity;

public class DetachEntityWorker extends InterfaceWorker
{
	private Entity base;
	private Entity attribute;

	public DetachEntityWorker( Entity base, Entity attribute )
	{
		this.base = base;
		this.attribute = attribute;
	}

	protected Object construct()
	{
		try {
			base.detach( attribute );
		} catch( DataManagerException e ){ e.printStackTrace(); }
		return null;
	}
}
