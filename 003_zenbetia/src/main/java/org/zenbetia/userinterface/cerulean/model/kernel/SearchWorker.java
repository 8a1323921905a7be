/*
 * Runs a constraint search over the default pool and wraps the matching entities for
 * KernelProxy.search, which waits for the list.
 */
package org.zenbetia.userinterface.cerulean.model.kernel;

import org.zenbetia.constraint.EntityConstraint;
import org.zenbetia.exception.DataManagerException;
import org.zenbetia.kernel.Entity;
import org.zenbetia.kernel.Pool;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;

public class SearchWorker extends InterfaceWorker
{
	private EntityConstraint constraint;

	public SearchWorker( EntityConstraint constraint )
	{
		this.constraint = constraint;
	}

	protected Object construct()
	{
		InterfaceEntityList result = null;
		try
		{
			Entity[] entities =	Pool.getDefaultPool().search( constraint );
			// The entity array is handed straight to the list; if the pool lookup throws, no list
			// is built and null is returned.
			result = new InterfaceEntityList( entities );
		}
		catch( DataManagerException e ){ e.printStackTrace(); }
		return result;
	}
}
