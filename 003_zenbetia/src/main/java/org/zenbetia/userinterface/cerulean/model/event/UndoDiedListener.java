/*
 * Single-method callback that is handed a Swing UndoableEditEvent.
 */
package org.zenbetia.userinterface.cerulean.model.event;

import javax.swing.event.UndoableEditEvent;

public interface UndoDiedListener
{
	public void undoEditDied( UndoableEditEvent ev );
}
