/*
 * Creates a named entity and attaches a new IgnoredByInterface attribute whose value is true, then
 * returns the entity to KernelProxy.createAttribute. The entity is not put in the pool here.
 */
package org.zenbetia.userinterface.cerulean.model.kernel;

import org.zenbetia.exception.DataManagerException;
import org.zenbetia.kernel.Entity;
import org.zenbetia.passiveentityvalue.BooleanEntityValue;

public class CreateAttributeWorker extends InterfaceWorker
{
	private String name;

	public CreateAttributeWorker( String name )
	{
		this.name = name;
	}

	protected Object construct()
	{
		Entity e = null;
		try {
			e = Entity.create( name );
			Entity ignoredAttr = Entity.create( KernelProxy.IGNORED_ENTITY );
			ignoredAttr.setValue( new BooleanEntityValue(true) );
			e.attach( ignoredAttr );
		}
		catch( DataManagerException except ){ except.printStackTrace(); }
		// If the name is created but building or attaching the marker fails, e is still returned,
		// without the marker; if creation itself fails, null is returned.
		return e;
	}
}
