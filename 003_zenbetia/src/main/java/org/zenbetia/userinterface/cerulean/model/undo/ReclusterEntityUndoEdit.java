package org.zenbetia.userinterface.cerulean.model.undo;

import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;
import org.zenbetia.userinterface.cerulean.model.data.storage.ClusterList;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;

/**
 * ReclusterEntityUndoEdit is an undoable edit event
 * that reclusters entities. This consists of
 * removing entities from a cluster and adding them
 * to another. This class stores all of the before
 * and after images required.
 */

public class ReclusterEntityUndoEdit
	extends InterfaceUndoEdit
	{
	private InterfaceEntityList entities;
	private InterfaceCluster newCluster;
	private ClusterList oldClusters;
	private InterfaceUndoManager manager;


	/**
	 * Create a recluster-entity undo edit.
	 * @param	entities	the entities that were moved
	 * @param	oldClusters	the clusters they came from
	 * @param	newCluster		the cluster they were added to
	 */
	public ReclusterEntityUndoEdit(	InterfaceEntityList entities,
									ClusterList oldClusters,
									InterfaceCluster newCluster	)
		{
		super();
		this.entities = entities;
		this.newCluster = newCluster;
		this.oldClusters = oldClusters;
		// The shared manager is kept so that undo and redo can pass it to the clusters.
		this.manager = InterfaceUndoManager.getInstance();
		}


	/**
	 * Die!
	 */
	public void die()
		{
		// Died listeners are told before the fields are cleared; after this, toString, undo and
		// redo meet null fields.
		super.die();
		this.entities = null;
		this.newCluster = null;
		this.oldClusters = null;
		this.manager = null;
		}

	/**
	 * Re-add the entities to the new cluster
	 */
	public void redo() throws CannotRedoException
		{
		super.redo();
		// Redo moves the whole list back into the new cluster in one call.
		this.newCluster.reclusterEntities(manager, this.entities, true);
		}


	/**
	 * Describe this edit
	 */
	public String toString()
		{
		// Reads the first entity, so the list must hold at least one entity and the edit must not
		// have died.
		if (canUndo()) return new String("Undo Reclustering of Entities Containing: " + this.entities.elementAt(0).getName());
		else return new String("Redo Reclustering of Entities Containging: " + this.entities.elementAt(0).getName());
		}


	/**
	 * Return the entities to their original clusters
	 */
	public void undo() throws CannotUndoException
		{
		// Entities are grouped by the cluster each one came from, so entities from A and B give
		// two groups and two calls.
		super.undo();

		// add each entity back to their original cluster.
		for (int i=0; i<=this.oldClusters.size() - 1; i++) {
			InterfaceEntityList list = new InterfaceEntityList();
			for (int j=0; j<=this.entities.size() - 1; j++)
				if (this.entities.elementAt(j).getOldCluster() == this.oldClusters.elementAt(i)) list.addEntity(this.entities.elementAt(j));
			if (list.size() > 0) this.oldClusters.elementAt(i).reclusterEntities(this.manager, list, true);
			}
		}

	}
