/*
 * Reads the bases of one entity that match the given constraint, for KernelProxy.getBases, which
 * waits for the array.
 */
package org.zenbetia.userinterface.cerulean.model.kernel;

import org.zenbetia.constraint.EntityConstraint;
import org.zenbetia.exception.DataManagerException;
import org.zenbetia.kernel.Entity;

public class GetBasesWorker extends InterfaceWorker
{
	private Entity entity;
	private EntityConstraint constraint;

	public GetBasesWorker( Entity entity, EntityConstraint constraint )
	{
		this.entity = entity;
		this.constraint = constraint;
	}

	protected Object construct()
	{
		Entity[] bases = null;
		try {
			bases = entity.getBases( constraint );
		} catch( DataManagerException e ){ e.printStackTrace(); }
		// A kernel failure is printed and gives null, not an empty array, so callers must tell the
		// two apart.
		return bases;
	}
}
