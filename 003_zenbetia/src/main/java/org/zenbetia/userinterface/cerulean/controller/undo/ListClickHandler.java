/*
 * Turns a single click on a history list row into an undo or redo. The clicked edit is read from
 * the list's HistoryListModel, the shared InterfaceUndoManager moves history to it, and the list
 * is repainted.
 */
package org.zenbetia.userinterface.cerulean.controller.undo;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.zenbetia.userinterface.cerulean.model.undo.HistoryListModel;
import org.zenbetia.userinterface.cerulean.model.undo.InterfaceUndoEdit;
import org.zenbetia.userinterface.cerulean.model.undo.InterfaceUndoManager;
import org.zenbetia.userinterface.cerulean.view.undo.HistoryList;

/**
 * Handles clicking on an item in the history list
 *
 */
public class ListClickHandler extends MouseAdapter {

	private HistoryList list;

	public ListClickHandler(HistoryList list) {
		this.list = list;
	}


	/**
		Override for mouse click
	*/    
	public void mouseClicked(MouseEvent event) {

		if (event.getClickCount() == 1) {

				int index = list.locationToIndex(new Point(event.getX(), event.getY()));

			if (index != -1) {
				InterfaceUndoEdit edit = (InterfaceUndoEdit)((HistoryListModel)list.getModel()).elementAt(index);

				// An edit that can still be undone is rolled back to with undoTo; every other edit
				// is handed to redoTo.
				if (edit.canUndo()) {
					InterfaceUndoManager.getInstance().undoTo(edit);
					list.repaint();
				}
				else {
					InterfaceUndoManager.getInstance().redoTo(edit);
					list.repaint();
				}
			}
		}
	}
}
