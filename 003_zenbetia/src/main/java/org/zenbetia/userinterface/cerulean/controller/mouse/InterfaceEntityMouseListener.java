/*
 * Turns mouse input on one entity component into model actions: a double click opens the entity, a
 * shift-press toggles its group membership, a plain press selects it, and popup gestures show a
 * context menu.
 */
package org.zenbetia.userinterface.cerulean.controller.mouse;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntityManager;
import org.zenbetia.userinterface.cerulean.model.menu.InterfaceEntityPopupMenu;
import org.zenbetia.userinterface.cerulean.view.component.InterfaceEntityComponent;

/**
 * The class responsible for listening to various
 * mouse events on an <code>InterfaceEntityComponent</code>,
 * and handling them appropriately.
 */

public class InterfaceEntityMouseListener implements MouseListener {
	private InterfaceEntityComponent entityComponent;
	private InterfaceEntityPopupMenu popupMenu;
	private InterfaceEntity entity;
	private InterfaceEntityManager manager;
	
	public InterfaceEntityMouseListener(InterfaceEntityComponent entityComponent) {
		this.entityComponent = entityComponent;
		entity = entityComponent.getInterfaceEntity();
		manager = InterfaceEntityManager.getInstance();
	}
	
	public void mouseClicked(MouseEvent e) {
		// Focus is requested on every click; only a click count of exactly 2 opens the entity,
		// passing the component's parent along.
		entityComponent.requestFocus();
		System.out.println("mouseClicked");
		if (e.getClickCount() == 2) {
			entity.setOpened(entityComponent.getParent());
			System.out.println("opened");
		}
	}
	
	public void mouseEntered(MouseEvent e) {}
	
	public void mouseExited(MouseEvent e) {}
	
	public void mousePressed(MouseEvent e) {
		// Shift is tested first, so a shift-press never shows the popup or changes the single
		// selection.
		if (e.isShiftDown()) {
			if (manager.getGroupedEntities().contains(entity)) {
				manager.removeFromGroupedEntities(entity);
			}
			else {
				manager.addToGroupedEntities(entity);
			}
		}
		else if (e.isPopupTrigger()) {
			popupMenu = new InterfaceEntityPopupMenu(entityComponent);    
			popupMenu.show(entityComponent, e.getX(), e.getY());
		}
		else {
			// Skipping grouped entities keeps a plain press on a group member from replacing the
			// group with one selection.
			if (!manager.getGroupedEntities().contains(entity)) {
				manager.setAsSelectedEntity(entity);
			}
		}
	}
	
	public void mouseReleased(MouseEvent e) {
		if (e.isPopupTrigger()) {
			// The popup trigger may come on press or release depending on platform; a menu built
			// on press is reused here.
			if (popupMenu == null)
			popupMenu = new InterfaceEntityPopupMenu(entityComponent);    
			popupMenu.show(entityComponent, e.getX(), e.getY());
		}
		System.out.println("released");
	}
}
