/*
 * Holds an AbyssComponent and receives entity move, select, unselect and open events for it
 * through the EntityAdapter callbacks; every handler body here is empty, so none of these events
 * changes the component.
 */
package org.zenbetia.userinterface.cerulean.controller.entity;

import org.zenbetia.userinterface.cerulean.model.event.EntityAdapter;
import org.zenbetia.userinterface.cerulean.model.event.EntityEvent;
import org.zenbetia.userinterface.cerulean.model.event.EntityMovedEvent;
import org.zenbetia.userinterface.cerulean.view.component.AbyssComponent;

public class AbyssEntityListener extends EntityAdapter {
	private AbyssComponent abyss;
	
	public AbyssEntityListener(AbyssComponent abyss) {
		this.abyss = abyss;
	}
	
	public void entityMoved(EntityMovedEvent e) {
	}
	
	public void entitySelected(EntityEvent e) {
	}
	
	public void entityUnselected(EntityEvent e) {
	}
	
	public void entityOpened(EntityEvent e) {
		
	}
	
}
