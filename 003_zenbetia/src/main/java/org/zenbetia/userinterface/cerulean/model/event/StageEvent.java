/*
 * Carries the list of interface entities that were displayed or undisplayed, along with the object
 * that raised the change.
 */
package org.zenbetia.userinterface.cerulean.model.event;

import java.util.EventObject;

import org.zenbetia.userinterface.cerulean.model.Stage;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;

public class StageEvent extends EventObject
{
	private Stage stage;
	private InterfaceEntityList entities;

	public StageEvent( Object source, InterfaceEntityList di )
	{
		super( source );
		setEntities( di );
	}

	public InterfaceEntityList getEntities() {
		return entities;
	}

	/**
	 * Private and called only from the constructor, so the list reference is fixed once the event
	 * exists.
	 */
	private void setEntities( InterfaceEntityList di )
	{
		entities = di;
	}

}
