/*
 * Singleton that turns each kernel request from the interface into an InterfaceWorker and
 * registers it with the shared WorkerRegistry. The create, read, search, attach and setEntityValue
 * methods block on the worker's get() until it has run, while add, detach, remove and subscribe
 * only queue their worker and return. Building the instance subscribes it to AddEntityEvents, and
 * handle() then schedules each newly pooled entity that has no IgnoredByInterface attribute for
 * the new-entities cluster on the Swing event thread.
 */
package org.zenbetia.userinterface.cerulean.model.kernel;

import java.io.Serializable;

import javax.swing.SwingUtilities;

import org.zenbetia.constraint.AndConstraint;
import org.zenbetia.constraint.EntityConstraint;
import org.zenbetia.constraint.EventConstraint;
import org.zenbetia.constraint.EventTypeIsConstraint;
import org.zenbetia.constraint.InterfaceNameContainsConstraint;
import org.zenbetia.constraint.NameEqualsConstraint;
import org.zenbetia.constraint.NotConstraint;
import org.zenbetia.event.AddEntityEvent;
import org.zenbetia.event.DataManagerEvent;
import org.zenbetia.exception.DataManagerException;
import org.zenbetia.kernel.DataManagerWorker;
import org.zenbetia.kernel.Entity;
import org.zenbetia.kernel.EntityValue;
import org.zenbetia.kernel.EventGenerator;
import org.zenbetia.kernel.EventHandler;
import org.zenbetia.kernel.Pool;
import org.zenbetia.kernel.WorkerRegistry;
import org.zenbetia.userinterface.cerulean.model.InterfaceClusterManager;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntityManager;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;

/**
 *  Proxy for the DataManager kernel: method calls to KernelProxy are
 *  translated into method calls to the kernel which are thread-separate
 *  from the EventDispatchThread.
*/

public class KernelProxy implements EventHandler, Serializable
{
	// special attributes used internally by the interface
	public static final String IGNORED_ENTITY = "IgnoredByInterface";

	/**
	 * Created when the class is first initialised, for example by a call to getInstance or to a
	 * static registerWorker, and that is when the AddEntityEvent subscription gets queued. Reading
	 * IGNORED_ENTITY alone does not trigger this, because it is a compile-time constant.
	 */
	private static KernelProxy instance = new KernelProxy();

	private KernelProxy()
	{
		// Subscribes this proxy to AddEntityEvent, the one event type that handle() acts on.
		EventTypeIsConstraint etic = new EventTypeIsConstraint( AddEntityEvent.class );
		registerWorker( new SubscriptionWorker( etic, this ) );
	}

	public void addEntity( Entity entity )
	{
		registerWorker( new AddEntityWorker( entity ) );
	}

	public void addEvent( DataManagerEvent event )
	{
		registerWorker( new AddEventWorker( event ) );
	}

	public void attachEntity( Entity base, Entity attribute )
	{
		// Waits, so an attribute attached here can be read back at once.
		InterfaceWorker w = new AttachEntityWorker( base, attribute );
		registerWorker( w );
		w.get();
	}

	public Entity createAttribute( String name )
	{
		InterfaceWorker w = new CreateAttributeWorker( name );
		registerWorker( w );
		// get() gives null if the worker failed or the waiting thread was interrupted, so the
		// returned entity can be null.
		return (Entity) w.get();
	}

	public Entity createEntity( String name )
	{
		InterfaceWorker w = new CreateEntityWorker( name );
		registerWorker( w );
		return (Entity) w.get();
	}

	public void detachEntity( Entity base, Entity attribute )
	{
		// Unlike attachEntity, this does not wait, so the detach may still be pending when the
		// method returns.
		registerWorker( new DetachEntityWorker( base, attribute ) );
	}

	public Entity[] getAttributes( Entity entity, EntityConstraint ec )
	{
		InterfaceWorker worker = new GetAttributesWorker( entity, ec );
		registerWorker( worker );
		return (Entity[]) worker.get();
	}

	public Entity[] getBases( Entity entity, EntityConstraint ec )
	{
		InterfaceWorker worker = new GetBasesWorker( entity, ec );
		registerWorker( worker );
		return (Entity[]) worker.get();
	}

	public String getEntityName( Entity entity )
	{
		InterfaceWorker worker = new GetNameWorker( entity );
		registerWorker( worker );
		return (String) worker.get();
	}

	public EntityValue getEntityValue( Entity entity )
	{
		InterfaceWorker worker = new GetEntityValueWorker( entity );
		registerWorker( worker );
		return (EntityValue) worker.get();
	}

	/**
	 * Runs directly on the calling thread rather than through a worker; on failure it prints and
	 * returns null.
	 */
	public EventGenerator getEventGenerator()
	{
		Pool pool = null;
		try {
			pool = Pool.getDefaultPool();
		} catch ( DataManagerException e ) { e.printStackTrace(); }
		return pool;
	}

	/**
	 * The same constraint is tested against an entity's attributes in handle(), but against the
	 * pooled entities themselves in search(). A new object is built on each call.
	 */
	public EntityConstraint getIgnoredByInterfaceConstraint()
	{
		return new NameEqualsConstraint( IGNORED_ENTITY );
	}

	public static KernelProxy getInstance()
	{
		return instance;
	}

	public void handle( DataManagerEvent evt )
	{
		if ( evt instanceof AddEntityEvent )
		{
			try {
				AddEntityEvent aee = (AddEntityEvent)evt;
				Entity e = aee.getAddedEntity();
				// display is true only when no attribute matches the IgnoredByInterface name. An
				// entity that carries the marker from CreateAttributeWorker gives a length of 1
				// and is skipped.
				boolean display = e.getAttributes( getIgnoredByInterfaceConstraint() ).length < 1;
				e.getName();

				if ( display == true )
				{
					// Built on the event thread. An entity the interface pooled itself (Create New
					// Entity) has its interface entity by then and is not shown a second time.
					SwingUtilities.invokeLater( new Runnable() {
						public void run() {
							if ( InterfaceEntityManager.getInstance().isRegistered( e ) )
								return;
							InterfaceEntity ie = new InterfaceEntity( e );
							InterfaceClusterManager.getInstance().getNewEntitiesCluster().addEntity( ie );
						}
					});
				}
			}
			catch( DataManagerException ex ) { ex.printStackTrace(); }
		}
	}

	/**
	 * Both overloads go to the shared WorkerRegistry; every method of this proxy uses the one
	 * without a timeout.
	 */
	public static void registerWorker( DataManagerWorker worker )
	{
		WorkerRegistry.getInstance().register( worker );
	}

	public static void registerWorker( DataManagerWorker worker, int timeout )
	{
		WorkerRegistry.getInstance().register( worker, timeout );
	}

	public void removeEntity( Entity entity )
	{
		// Queued without waiting, like addEntity and detachEntity.
		registerWorker( new RemoveEntityWorker( entity ) );
	}

	public InterfaceEntityList search( EntityConstraint constraint )
	{
		// The caller's constraint is combined with the negated ignore constraint, so
		// searchByName(n) becomes And(Not(NameEquals(IgnoredByInterface)),
		// InterfaceNameContains(n)).
		NotConstraint noIgnored =
			new NotConstraint( getIgnoredByInterfaceConstraint() );
		AndConstraint finalConstraint = new AndConstraint(
				noIgnored, constraint );
		InterfaceWorker worker = new SearchWorker( finalConstraint );
		registerWorker( worker );
		// Null when SearchWorker's pool lookup failed or the wait was interrupted.
		return (InterfaceEntityList) worker.get();
	}

	public InterfaceEntityList searchByName( String name )
	{
		InterfaceNameContainsConstraint inc =
			new InterfaceNameContainsConstraint( name );
		return search( inc );
	}

	public void setEntityValue( Entity entity, EntityValue value )
	{
		// Waits, so the value set here can be read back at once.
		InterfaceWorker w = new SetEntityValueWorker( entity, value );
		registerWorker( w );
		w.get();
	}

	/**
	 * Wraps eventClass in a type constraint; the subscription is only queued, so it may not be in
	 * place when this returns.
	 */
	public void subscribeToEvent( Class eventClass, EventHandler handler )
	{
		EventTypeIsConstraint ettype =
			new EventTypeIsConstraint( eventClass );
		subscribeToEvent( ettype, handler );
	}

	public void subscribeToEvent( EventConstraint constraint, EventHandler handler )
	{
		registerWorker( new SubscriptionWorker( constraint, handler ) );
	}

}
