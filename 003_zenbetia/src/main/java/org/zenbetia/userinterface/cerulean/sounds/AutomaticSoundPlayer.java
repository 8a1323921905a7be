/*
 * Plays fixed sound clips when entity and cluster events arrive, through four callbacks of the
 * adapter it extends. The constructor loads each clip once through the shared SoundRequestHandler,
 * and each callback then plays its clip by the same file name.
 */
package org.zenbetia.userinterface.cerulean.sounds;

import org.zenbetia.userinterface.cerulean.model.event.ClusterContentEvent;
import org.zenbetia.userinterface.cerulean.model.event.ClusterEvent;
import org.zenbetia.userinterface.cerulean.model.event.EntityAndClusterAdapter;
import org.zenbetia.userinterface.cerulean.model.event.EntityEvent;

/**
 * AutomaticSoundPlayer plays sounds on certain
 * entity and cluster events within Cerulean.
 */

public class AutomaticSoundPlayer
	extends EntityAndClusterAdapter
	{
	private SoundRequestHandler sounds;

	/**
	 * Create an automatic sound player.
	 */
	public AutomaticSoundPlayer()
		{
		super();
		this.sounds = SoundRequestHandler.getInstance();
		// Names here must match the ones given to play exactly, because Orchestra keys clips by
		// name. A name that was never loaded plays nothing.
		this.sounds.load("entityselected.au");
		this.sounds.load("clusterengaged.au");
		this.sounds.load("clusterdisengaged.au");
		this.sounds.load("removeentity.au");
		}


	/**
	 * Play clusterengaged.au
	 */
	public void clusterSelected(ClusterEvent e)
		{
		this.sounds.play("clusterengaged.au");
		}


	/**
	 * Play clusterdisengaged.au
	 */
	public void clusterUnselected(ClusterEvent e)
		{
		this.sounds.play("clusterdisengaged.au");
		}


	/**
	 * Play removeentity.au
	 */
	public void entitiesRemovedFromCluster(ClusterContentEvent ev)
		{
		this.sounds.play("removeentity.au");
		}



	/**
	 * Play entityselected.au
	 */
	public void entitySelected(EntityEvent ev)
		{
		this.sounds.play("entityselected.au");
		}

	}
