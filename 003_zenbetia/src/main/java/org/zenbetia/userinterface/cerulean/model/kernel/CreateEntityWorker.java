/*
 * Creates a named entity, adds it to the default pool and returns it to KernelProxy.createEntity,
 * which waits for it.
 */
package org.zenbetia.userinterface.cerulean.model.kernel;

import org.zenbetia.exception.DataManagerException;
import org.zenbetia.kernel.Entity;
import org.zenbetia.kernel.Pool;

public class CreateEntityWorker extends InterfaceWorker
{
	private String name;

	public CreateEntityWorker( String name )
	{
		this.name = name;
	}

	protected Object construct()
	{
		Entity e = null;
		try {
			e = Entity.create( name );
			Pool.getDefaultPool().add( e );
		}
		catch( DataManagerException except ){ except.printStackTrace(); }
		// A failed pool add still returns the unpooled entity; only a failed create gives null.
		return e;
	}
}
