package org.zenbetia.userinterface.cerulean.controller.stage;

import java.awt.Insets;
import java.awt.Point;

import org.zenbetia.tools.Debug;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntityPeerTable;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;
import org.zenbetia.userinterface.cerulean.model.event.StageEvent;
import org.zenbetia.userinterface.cerulean.model.event.StageListener;
import org.zenbetia.userinterface.cerulean.view.component.InterfaceEntityComponent;
import org.zenbetia.userinterface.cerulean.view.component.StageComponent;

/**
 * This class listens to Stage events, and
 * performs actions accordingly.  Several
 * presentation-like actions are performed
 * here.
 */
public class StageComponentStageListener implements StageListener {
	private StageComponent stageComponent;
	private InterfaceEntityPeerTable peerTable;

	public StageComponentStageListener(StageComponent stageComponent) {
		this.stageComponent = stageComponent;
		peerTable = InterfaceEntityPeerTable.getInstance();
	}

	/**
	 * Fired when a set of entities are fired
	 * to be displayed on a stage.
	 * @param stageEvent an event which encapsulates
	 * the list of entities which are now on the stage
	 */
	public void entitiesDisplayed(StageEvent stageEvent) {
	    System.out.println("displaying");
		InterfaceEntityList entities = stageEvent.getEntities();

		// Runs once per entity; an empty list adds nothing but still repaints.
		for (int i = 0; i <= entities.size() - 1; i++) {
			// Add each interface entity to the stage.
			InterfaceEntity entity = entities.elementAt(i);
			InterfaceEntityComponent entityComponent = peerTable.getPeer(entity);
			// Check to see if this entity has a location set
			Point loc = entityComponent.getLocation();

			// A component whose current location lies inside the stage keeps it, and only those
			// outside are placed.
			if (stageComponent.contains(loc.x, loc.y)) {
				entityComponent = peerTable.getPeer(entity);
			} else {

				Insets insets = stageComponent.getInsets();

	    	    // Insets are excluded, so placement stays within the drawable area.
	    	    int	availWidth = stageComponent.getWidth() - insets.left - insets.right;
				int	availHeight = stageComponent.getHeight() - insets.top - insets.bottom;

				int w = availWidth / 2;
				int h = availHeight / 2;

				double angle = Math.PI/4;

				// Spans the diagonal box at 45 degrees. For example, an 800x600 stage without
				// insets gives 565x424 (cos and sin are about 0.7071), and w and h become
				// 400-282=118 and 300-212=88. This centres the box.
				int catercornered_x = (int) (Math.cos(angle) * w * 2);
				int catercornered_y = (int) (Math.sin(angle) * h * 2);

				w -= catercornered_x / 2;
				h -= catercornered_y / 2;

				int xOffset = w + insets.left;
				int yOffset = h + insets.top;

				// have entities group at the origin if no
				// location is set
				Point origin = entityComponent.getClustering( catercornered_x, catercornered_y );
				System.out.println(String.valueOf(origin));
				// Subtracting the component size puts its bottom-right corner on the clustering
				// point.
				entity.setMoved(stageComponent, origin.x + xOffset - entityComponent.getWidth(),
						origin.y + yOffset - entityComponent.getHeight());
			}

			// Added after moving, so the component appears at its final location.
			stageComponent.add( entityComponent );
		}
		System.out.println("displayed entities in stage listener");
		stageComponent.repaint();
		System.out.println("displayed entities in stage listener");

	}

	/**
	 * Fired when a set of entities are fired to be removed
	 * from a stage.
	 * @param stageEvent an event which encapsulates the list
	 * of entities represent entities that are no longer
	 * being shown
	 */
	public void entitiesUndisplayed(StageEvent stageEvent) {
		System.out.println("Undisplayed");
		InterfaceEntityList entities = stageEvent.getEntities();

		for(int i = 0; i <= entities.size() - 1; i ++) {
			// Remove each interface entity from the stage.
			InterfaceEntity entity = entities.elementAt(i);
			// Looks up the same peer that entitiesDisplayed added for this entity.
			InterfaceEntityComponent entityComponent = peerTable.getPeer(entity);

			stageComponent.remove(entityComponent);
		}
		Debug.assert_("undisplayed entities in stage listener");
		// Repaints once after all removals rather than once per entity.
		stageComponent.repaint();
	}

}
