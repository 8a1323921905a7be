package org.zenbetia.userinterface.cerulean.model.undo;

import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;

/**
 * AddEntityUndoEdit is an undoable edit event
 * that adds entities to a cluster. This class
 * is responsible for storing the "before" and
 * "after" images.
 */

public class AddEntityUndoEdit
	extends InterfaceUndoEdit
	{
	private InterfaceEntityList entities;
	private InterfaceCluster cluster;
	private InterfaceUndoManager manager;


	/**
	 * Create an add-entity undo edit.
	 * @param	entities	the entities that were added
	 * @param	cluster		the cluster they were added to
	 */
	public AddEntityUndoEdit(InterfaceEntityList entities, InterfaceCluster cluster)
		{
		super();
		this.entities = entities;
		this.cluster = cluster;
		// The shared undo manager is kept so that undo and redo can pass it on to the cluster.
		this.manager = InterfaceUndoManager.getInstance();
		}


	/**
	 * Die!
	 */
	public void die()
		{
		// The base die() runs first, so died listeners are told while entities and cluster are
		// still set.
		super.die();
		this.entities = null;
		this.cluster = null;
		}

	/**
	 * Re-add the entities
	 */
	public void redo() throws CannotRedoException
		{
		// The base redo() throws CannotRedoException when redo is not allowed, so the cluster is
		// left untouched.
		super.redo();
		this.cluster.addEntities(manager, this.entities, true);
		}


	/**
	 * Describe this edit
	 */
	public String toString()
		{
		// canUndo() is true while the addition is in effect, so the label names the step that
		// would come next, and the first added entity, if any.
		String first = (this.entities.size() > 0) ? this.entities.elementAt(0).getName() : "";
		if (canUndo()) return new String("Undo Addition of Entities Containing: " + first);
		else return new String("Redo Addition of Entities Containing: " + first);
		}


	/**
	 * Un-add the entities
	 */
	public void undo() throws CannotUndoException
		{
		// The base undo() throws CannotUndoException first when undo is not allowed.
		super.undo();
		this.cluster.removeEntities(manager, this.entities, true);
		}

	}
