package org.zenbetia.userinterface.cerulean.controller.tree;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.zenbetia.userinterface.cerulean.model.tree.InterfaceNode;

/**
 * Routes mouse events on the tree to the InterfaceNode under the pointer. Every node in the tree
 * must be an InterfaceNode, or the cast below throws ClassCastException.
 */
public class ClickHandler extends MouseAdapter {

    private JTree tree;

    public ClickHandler(JTree tree) {
	this.tree = tree;
    }

    /**
     * A double click delivers a click with count 1 before the one with count 2, so select() runs
     * before display().
     */
    public void mouseClicked(MouseEvent e) {
		
	// determine whether the user right clicked
	int selRow = tree.getRowForLocation(e.getX(),e.getY());
	TreePath selPath = tree.getPathForLocation(e.getX(),e.getY());
			
	// getRowForLocation returns -1 when the pointer is over no row, and the path is then null, so
	// this check guards the cast.
	if (selRow!= -1) {
	    // if the user selected a row, then get the node.
	    InterfaceNode lastPathComponent = (InterfaceNode)selPath.getLastPathComponent();
			   
	    if (e.isPopupTrigger()) {
		// a popup window should appear
		lastPathComponent.handlePopup(tree,e.getX(),e.getY());
	    } else if (e.getClickCount()==2) {
		lastPathComponent.display();
	    } else {
		// perform the default action
		lastPathComponent.select();
	    }
	}
	    
    }
	
    /**
     * Swing platforms differ in whether the popup trigger arrives on press or on release, so both
     * handlers check it as well as mouseClicked.
     */
    public void mousePressed(MouseEvent e) {

	// determine whether the user right clicked
	int selRow = tree.getRowForLocation(e.getX(),e.getY());
	TreePath selPath = tree.getPathForLocation(e.getX(),e.getY());
			
	if (selRow!= -1) {
	    // if the user selected a row, then get the node.
	    InterfaceNode lastPathComponent = (InterfaceNode)selPath.getLastPathComponent();
			   
	    if (e.isPopupTrigger()) {
		// a popup window should appear
		lastPathComponent.handlePopup(tree,e.getX(),e.getY());
	    }
	}
	    
    }

    public void mouseReleased(MouseEvent e) {
	// determine whether the user right clicked
	int selRow = tree.getRowForLocation(e.getX(),e.getY());
	TreePath selPath = tree.getPathForLocation(e.getX(),e.getY());
			
	if (selRow!= -1) {
	    // if the user selected a row, then get the node.
	    InterfaceNode lastPathComponent = (InterfaceNode)selPath.getLastPathComponent();
			   
	    if (e.isPopupTrigger()) {
		// a popup window should appear
		lastPathComponent.handlePopup(tree,e.getX(),e.getY());
	    }
	}
    }

    
}
