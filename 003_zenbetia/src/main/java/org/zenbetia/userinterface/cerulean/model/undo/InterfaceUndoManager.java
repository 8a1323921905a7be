package org.zenbetia.userinterface.cerulean.model.undo;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.UndoManager;

import org.zenbetia.userinterface.cerulean.model.event.UndoDiedListener;
import org.zenbetia.userinterface.cerulean.sounds.SoundRequestHandler;

/**
 * The UndoManager handles the undo/redo events
 * within the Cerulean session. It can maintain
 * an entire session's history.
 */

public class InterfaceUndoManager
	extends UndoManager
	{
	/**
	 * Created eagerly when the class loads, and the constructor is private, so this is the only
	 * instance and its sounds load then.
	 */
	private static InterfaceUndoManager manager = new InterfaceUndoManager();
	private Vector editListeners, dieListeners;
	private SoundRequestHandler sounds;

	/**
	 * Create an interface undo manager.
	 */
	private InterfaceUndoManager()
		{
		super();
		// Past 100 edits UndoManager trims the oldest ones and calls die() on each, which reaches
		// fireUndoDied; the 101st edit removes the first from any history list.
		this.setLimit(100);
		this.editListeners = new Vector();
		this.dieListeners = new Vector();

		// Both clips are loaded once here, so undoTo and redoTo only need to play them.
		this.sounds = SoundRequestHandler.getInstance();
		this.sounds.load("redo.au");
		this.sounds.load("undo.au");
		}


	/**
	 * Add an edit to the queue, then fire it off
	 * to all listeners.
	 */
	public synchronized boolean addEdit(InterfaceUndoEdit anEdit)
		{
		// UndoManager first discards edits that were undone and not redone; they die and fire
		// undoDied before the new edit is reported.
		boolean result = super.addEdit(anEdit);
		// Listeners hear only about accepted edits; the result is false once the manager is no
		// longer in progress.
		if (result == true)
		fireUndoableEditHappened(anEdit);
		return result;
		}


	/**
	 * Add an undo-died listener.
	 */
	public synchronized void addUndoDiedListener(UndoDiedListener l)
		{
		this.dieListeners.addElement(l);
		}


	/**
	 * Add an undoable edit listener.
	 */
	public synchronized void addUndoableEditListener(UndoableEditListener l)
		{
		this.editListeners.addElement(l);
		}


	/**
	 * Alert our listeners to the fact that an undoable edit died
	 */
	public void fireUndoDied(InterfaceUndoEdit ev)
		{
		// Each listener gets its own event whose source is this manager and whose edit is the one
		// that died.
		Enumeration e = this.dieListeners.elements();
		while (e.hasMoreElements())
			((UndoDiedListener)e.nextElement()).undoEditDied(new UndoableEditEvent(this, ev));
		}


	/**
	 * Alert our listeners to the fact that an undoable edit happened
	 */
	public void fireUndoableEditHappened(InterfaceUndoEdit ev)
		{
		// The size is read on every pass, and each listener gets a fresh event.
		for (int i=0; i<=this.editListeners.size() - 1; i++)
			((UndoableEditListener)this.editListeners.elementAt(i)).undoableEditHappened(new UndoableEditEvent(this, ev));
		}


	/**
	 * Get an instance of our undo manager.
	 * @return	the global undo manager
	 */
	public static InterfaceUndoManager getInstance()
		{ return InterfaceUndoManager.manager; }


	/**
	 * Actuate the redos, playing a sound as well.
	 */
	public synchronized void redoTo(InterfaceUndoEdit edit)
		{
		// The sound plays only after the redos succeed; a CannotRedoException skips it.
		super.redoTo(edit);
		this.sounds.play("redo.au");
		}


	/**
	 * Remove an undo-died listener
	 */
	public synchronized void removeUndoDiedListener(UndoDiedListener l)
		{
		// Only the first equal entry is removed, so a listener added twice needs two removals.
		this.dieListeners.removeElement(l);
		}


	/**
	 * Remove an undoable edit listener
	 */
	public synchronized void removeUndoableEditListener(UndoableEditListener l)
		{
		this.editListeners.removeElement(l);
		}


	/**
	 * Actuate the undos, play the undo sound as well.
	 */
	public synchronized void undoTo(InterfaceUndoEdit edit)
		{
		// The sound plays only if every undo up to the given edit succeeds.
		super.undoTo(edit);
		this.sounds.play("undo.au");
		}

	}
