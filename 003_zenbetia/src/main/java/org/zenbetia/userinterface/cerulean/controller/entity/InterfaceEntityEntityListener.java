/*
 * Mirrors model changes onto one InterfaceEntityComponent: moves reposition it, opens and
 * selections apply only when the event names the component's own entity, and any unselect event
 * clears its selection.
 */
package org.zenbetia.userinterface.cerulean.controller.entity;

import org.zenbetia.userinterface.cerulean.model.event.EntityAdapter;
import org.zenbetia.userinterface.cerulean.model.event.EntityEvent;
import org.zenbetia.userinterface.cerulean.model.event.EntityMovedEvent;
import org.zenbetia.userinterface.cerulean.view.component.InterfaceEntityComponent;

/**
 * The listener used to determine when an
 * <code>InterfaceEntity</code> is updated,
 * and reproduce that update in its
 * <code>InterfaceEntityComponent</code>.
 */
public class InterfaceEntityEntityListener extends EntityAdapter {
	private InterfaceEntityComponent entityComponent;

	public InterfaceEntityEntityListener(InterfaceEntityComponent
	ec) {
		entityComponent = ec;
	}

	/**
	 * Applies the event coordinates without checking which entity moved.
	 */
	public void entityMoved(EntityMovedEvent e) {
		entityComponent.setLocation(e.getX(), e.getY());
	}

	public void entityOpened(EntityEvent e) {
		// Identity comparison, so open events naming any other entity are ignored.
		if (e.getEntity() == entityComponent.getInterfaceEntity())
			entityComponent.openEntity();
	}

	public void entitySelected(EntityEvent e) {
		if (e.getEntity() == entityComponent.getInterfaceEntity())
			entityComponent.setSelected(true);
	}

	/**
	 * Clears the selection for any unselect event, whichever entity it names.
	 */
	public void entityUnselected(EntityEvent e) {
		System.out.println("Entity unselected");
		entityComponent.setSelected(false);
	}
}
