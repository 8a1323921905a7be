/*
 * Holds an InterfaceCluster given at construction and overrides the move, select, unselect and
 * open callbacks of EntityAdapter; each override has an empty body, so these events leave the
 * cluster untouched.
 */
package org.zenbetia.userinterface.cerulean.controller.entity;

import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;
import org.zenbetia.userinterface.cerulean.model.event.EntityAdapter;
import org.zenbetia.userinterface.cerulean.model.event.EntityEvent;
import org.zenbetia.userinterface.cerulean.model.event.EntityMovedEvent;

public class InterfaceClusterEntityListener extends EntityAdapter {
	private InterfaceCluster cluster;
	
	public InterfaceClusterEntityListener(InterfaceCluster cluster) {
		this.cluster = cluster;
	}
	
	public void entityMoved(EntityMovedEvent e) {
	
	}
	
	public void entitySelected(EntityEvent e) {
	
	}
	
	public void entityUnselected(EntityEvent e) {
	
	}
	
	public void entityOpened(EntityEvent e) {
	
	};
	
}
