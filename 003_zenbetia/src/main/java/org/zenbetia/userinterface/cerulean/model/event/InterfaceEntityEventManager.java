/*
 * Keeps one list of entity listeners and, for each kind of change to an interface entity (created,
 * modified, moved, opened, selected, unselected, attached, detached), builds a single event object
 * and hands that same object to every registered listener. Each fire method reads the listener
 * array once before looping, so a listener added or removed during delivery only affects later
 * events. Listeners are called from the most recently added back to the first.
 */
package org.zenbetia.userinterface.cerulean.model.event;

import javax.swing.event.EventListenerList;

import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;

/**
 *  Manages events related to the addition, removal, selection, etc. of
 *  entities.
*/



public class InterfaceEntityEventManager
{
	/**
	 * Stores class/listener pairs, and only EntityListener.class entries are ever added here,
	 * which is what lets each fire method cast the odd slots without a type check.
	 */
	private EventListenerList entityListenerList;


	public InterfaceEntityEventManager()
	{
		entityListenerList = new EventListenerList();
	}

	public void addEntityListener( EntityListener el )
	{
		entityListenerList.add( EntityListener.class, el );
	}

	/**
	 * Attached and detached events carry two entities, base then bound, in an EntityBoundEvent;
	 * every other fire method carries one subject in an EntityEvent.
	 */
	public void fireEntityAttached( Object origin, InterfaceEntity base, InterfaceEntity bound )
	{
		Object[] listeners = entityListenerList.getListenerList();
		EntityBoundEvent eve = new EntityBoundEvent( origin, base, bound );
		// The array is laid out as [class, listener, class, listener, ...], so stepping down by
		// two from length-2 reaches each listener at i+1. With A then B added the array is [cls,
		// A, cls, B]: i=2 calls B, then i=0 calls A. With no listeners the length is 0 and the
		// loop does not run, though the event is still built.
		for (int i = listeners.length-2; i>=0; i-=2)
		{
			( (EntityListener)listeners[i+1] ).entityAttached( eve );
		}
	}

	public void fireEntityCreated( Object origin, InterfaceEntity subject )
	{
		Object[] listeners = entityListenerList.getListenerList();
		EntityEvent eve = new EntityEvent( origin, subject );
		for (int i = listeners.length-2; i>=0; i-=2)
		{
			( (EntityListener)listeners[i+1] ).entityCreated( eve );
		}
	}

	public void fireEntityDetached( Object origin, InterfaceEntity base, InterfaceEntity bound )
	{
		Object[] listeners = entityListenerList.getListenerList();
		EntityBoundEvent eve = new EntityBoundEvent( origin, base, bound );
		for (int i = listeners.length-2; i>=0; i-=2)
		{
			( (EntityListener)listeners[i+1] ).entityDetached( eve );
		}
	}

	public void fireEntityModified( Object origin, InterfaceEntity subject )
	{
		Object[] listeners = entityListenerList.getListenerList();
		EntityEvent eve = new EntityEvent( origin, subject );
		for (int i = listeners.length-2; i>=0; i-=2)
		{
			( (EntityListener)listeners[i+1] ).entityModified( eve );
		}
	}

	public void fireEntityMoved( Object origin, InterfaceEntity subject,
								 int x, int y, int z )
	{
		Object[] listeners = entityListenerList.getListenerList();
		// The three coordinates are passed through as given, with no range check here.
		EntityMovedEvent eve =
			new EntityMovedEvent( origin, subject, x, y, z );
		for (int i = listeners.length-2; i>=0; i-=2)
		{
			( (EntityListener)listeners[i+1] ).entityMoved( eve );
		}
	}

	public void fireEntityOpened( Object origin, InterfaceEntity subject )
	{
		Object[] listeners = entityListenerList.getListenerList();
		EntityEvent eve = new EntityEvent( origin, subject );
		for (int i = listeners.length-2; i>=0; i-=2)
		{
			( (EntityListener)listeners[i+1] ).entityOpened( eve );
		}
	}

	public void fireEntitySelected( Object origin, InterfaceEntity subject )
	{
		Object[] listeners = entityListenerList.getListenerList();
		EntityEvent eve = new EntityEvent( origin, subject );
		for (int i = listeners.length-2; i>=0; i-=2)
		{
			( (EntityListener)listeners[i+1] ).entitySelected( eve );
		}
	}

	public void fireEntityUnselected( Object origin, InterfaceEntity subject )
	{
		Object[] listeners = entityListenerList.getListenerList();
		EntityEvent eve = new EntityEvent( origin, subject );
		System.out.println("fired entity unselected in event man");
		for (int i = listeners.length-2; i>=0; i-=2)
		{
			( (EntityListener)listeners[i+1] ).entityUnselected( eve );
		}
	}

	/**
	 * Drops one registration of el; a listener that was never added leaves the list as it was.
	 */
	public void removeEntityListener( EntityListener el )
	{
		entityListenerList.remove( EntityListener.class, el );
	}


}
