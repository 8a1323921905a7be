/*
 * Keeps the stage listeners and tells each of them, newest first, when a list of interface
 * entities has been displayed or undisplayed. One StageEvent is built per call and the same object
 * is passed to every listener.
 */
package org.zenbetia.userinterface.cerulean.model.event;

import javax.swing.event.EventListenerList;

import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;

public class StageEventManager
{
	private EventListenerList stageListenerList;

	public StageEventManager()
	{
		stageListenerList = new EventListenerList();
	}

	public void addStageListener( StageListener sl )
	{
		stageListenerList.add( StageListener.class, sl );
	}

	public void fireEntitiesDisplayed( Object origin, InterfaceEntityList di )
	{
		Object[] listeners = stageListenerList.getListenerList();
		StageEvent eve = new StageEvent( origin, di );
		// Same pair walk as for entity listeners: starting at length-2 and stepping by two puts
		// each StageListener at i+1, and an empty list makes no calls.
		for (int i = listeners.length-2; i>=0; i-=2)
		{
			( (StageListener)listeners[i+1] ).entitiesDisplayed( eve );
		}
	}

	public void fireEntitiesUndisplayed( Object origin, InterfaceEntityList di )
	{
		Object[] listeners = stageListenerList.getListenerList();
		StageEvent eve = new StageEvent( origin, di );
		for (int i = listeners.length-2; i>=0; i-=2)
		{
			( (StageListener)listeners[i+1] ).entitiesUndisplayed( eve );
		}
	}


	/**
	 * Removes one registration of sl; an unknown listener leaves the list unchanged.
	 */
	public void removeStageListener( StageListener sl )
	{
		stageListenerList.remove( StageListener.class, sl );
	}
}
