package org.zenbetia.userinterface.cerulean.model.undo;

import javax.swing.DefaultListModel;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

import org.zenbetia.userinterface.cerulean.model.event.UndoDiedListener;

/**
 * HistoryListModel records a complete history
 * of the undoable edits that have happened
 * during a session of Cerulean.
 */

public class HistoryListModel
	extends DefaultListModel
	implements UndoableEditListener, UndoDiedListener
	{
	private InterfaceUndoManager manager;


	/**
	 * Create a history list model
	 */
	public HistoryListModel()
		{
		super();
		// Registers with the one shared manager, so every accepted edit and every edit that dies
		// is mirrored in this list.
		this.manager = InterfaceUndoManager.getInstance();
		this.manager.addUndoableEditListener(this);
		this.manager.addUndoDiedListener(this);
		}



	/**
	 * Remove an edit which has died.
	 */
	public void undoEditDied(UndoableEditEvent e)
		{
		// Removes the first matching entry; an edit that is not listed leaves the list unchanged.
		removeElement((InterfaceUndoEdit)e.getEdit());
		}


	/**
	 * If an undoable edit happened, then record it.
	 */
	public void undoableEditHappened(UndoableEditEvent e)
		{
		// Index 0 keeps the newest edit at the top.
		insertElementAt((InterfaceUndoEdit)e.getEdit(), 0);
		}
	}
