package org.zenbetia.userinterface.cerulean.model.undo;

import javax.swing.undo.AbstractUndoableEdit;

/**
 * InterfaceUndoEdit is an abstract class
 * for all undoable events performed on data
 * in Cerulean's interface.
 */

public abstract class InterfaceUndoEdit
	extends AbstractUndoableEdit
	{

	/**
	 * Die!
	 */
	public void die()
		{
		super.die();
		// After the base die, the shared manager's died listeners are told so history views can
		// drop this edit.
		InterfaceUndoManager.getInstance().fireUndoDied(this);
		}

	}
