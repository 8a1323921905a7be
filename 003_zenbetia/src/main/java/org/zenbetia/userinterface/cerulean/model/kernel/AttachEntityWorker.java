/*
 * Attaches one entity to another in the kernel. KernelProxy.attachEntity waits on this worker, yet
 * a failure is only printed and null comes back either way.
 */
package org.zenbetia.userinterface.cerulean.model.kernel;

import org.zenbetia.exception.DataManagerException;
import org.zenbetia.kernel.Entity;

public class AttachEntityWorker extends InterfaceWorker
{
	private Entity base;
	private Entity attribute;

	public AttachEntityWorker( Entity base, Entity attribute )
	{
		this.base = base;
		this.attribute = attribute;
	}

	protected Object construct()
	{
		try {
			base.attach( attribute );
		} catch( DataManagerException e ){ e.printStackTrace(); }
		return null;
	}
}
