/*
 * Drives the stage background: a plain press anchors a rubber-band box, drags redraw it, and
 * releasing elsewhere groups the entities inside; a click ungroups all entities, and popup
 * gestures show the stage menu.
 */
package org.zenbetia.userinterface.cerulean.controller.mouse;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import org.zenbetia.userinterface.cerulean.model.menu.StagePopupMenu;
import org.zenbetia.userinterface.cerulean.view.component.StageComponent;

public class StageMouseListener 
	extends MouseAdapter 
	implements MouseMotionListener {
	
	private StageComponent stageComponent;
	private StagePopupMenu popupMenu;
	private boolean isSelecting;
	private Point originalSelectionPoint;
	
	public StageMouseListener(StageComponent stageComponent) {
		this.stageComponent = stageComponent;
		popupMenu = new StagePopupMenu(stageComponent);
		isSelecting = false;
		
		originalSelectionPoint = new Point(0,0);
	}
	
	public void mouseClicked(MouseEvent e) {
		stageComponent.ungroupAllEntities();
	}
	
	/**
	 * Drag events reach here only if this object is also registered as a MouseMotionListener.
	 */
	public void mouseDragged(MouseEvent e) {
		if (isSelecting) {
			System.out.println("selection box");
			stageComponent.drawSelectionBox(originalSelectionPoint, e.getPoint());
		}
	}
	
	public void mouseEntered(MouseEvent e) {
	}
	public void mouseExited(MouseEvent e) {}
	public void mouseMoved(MouseEvent e) {}
	
	public void mousePressed(MouseEvent e) {
		System.out.println("pressed");
		if (e.isPopupTrigger())
			popupMenu.show(stageComponent, e.getX(), e.getY());
		else {
			isSelecting = true;
			originalSelectionPoint = e.getPoint();
		}
	}
	
	public void mouseReleased(MouseEvent e) {
		System.out.println("released");
		if (e.isPopupTrigger())  
			popupMenu.show(stageComponent, e.getX(), e.getY());
		else {
			// A release at the press point counts as a click, not a box, so nothing is grouped;
			// e.g. press and release both at (10,10) skip this.
			if ((!originalSelectionPoint.equals(e.getPoint())) && isSelecting) {
				isSelecting = false;
				stageComponent.setDrawingSelectionBoxEnabled(false);
				stageComponent.groupEntitiesAt(originalSelectionPoint, e.getPoint());
				stageComponent.repaint();
			}
		}
		// Reset on every release so a later drag without a fresh press draws no box.
		isSelecting = false;
	}
}
