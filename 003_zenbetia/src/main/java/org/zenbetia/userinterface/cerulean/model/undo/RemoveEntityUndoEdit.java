package org.zenbetia.userinterface.cerulean.model.undo;

import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;

/**
 * RemoveEntityUndoEdit is an undoable edit event
 * that removes entities from a cluster. This class
 * is responsible for storing the "before" and
 * "after" images.
 */

public class RemoveEntityUndoEdit
	extends InterfaceUndoEdit
	{
	private InterfaceEntityList entities;
	private InterfaceCluster cluster;
	private InterfaceUndoManager manager;


	/**
	 * Create a remove-entity undoable edit.
	 * @param	entities	the entities that were removed
	 * @param	cluster		the cluster they were removed from
	 */
	public RemoveEntityUndoEdit(InterfaceEntityList entities, InterfaceCluster cluster)
		{
		super();
		this.entities = entities;
		this.cluster = cluster;
		// The shared manager is kept so that undo and redo can pass it on to the cluster.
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
	 * Re-remove the entities
	 */
	public void redo() throws CannotRedoException
		{
		// The base redo() throws CannotRedoException first when redo is not allowed, so the
		// entities are not removed again.
		super.redo();
		this.cluster.removeEntities(manager, this.entities, true);
		}


	/**
	 * Describe this edit
	 */
	public String toString()
		{
		// canUndo() is true while the removal is in effect, so the label names the next step, and
		// the first removed entity, if any.
		String first = (this.entities.size() > 0) ? this.entities.elementAt(0).getName() : "";
		if (canUndo()) return new String("Undo Removal of Entities Containing: " + first);
		else return new String("Redo Removal of Entities Containing: " + first);
		}


	/**
	 * Un-remove the entities
	 */
	public void undo() throws CannotUndoException
		{
		// The base undo() throws CannotUndoException first when undo is not allowed, before the
		// entities are added back.
		super.undo();
		this.cluster.addEntities(this.manager, this.entities, true);
		}

	}
