package org.zenbetia.userinterface.cerulean.controller.drop;

import java.awt.Point;
import java.awt.dnd.DropTargetDropEvent;

import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;
import org.zenbetia.userinterface.cerulean.model.Stage;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;
import org.zenbetia.userinterface.cerulean.view.component.InterfaceEntityComponent;
import org.zenbetia.userinterface.cerulean.view.component.StageComponent;

/**
 * controller class for drag and drop events when entities are dragged and
 * dropped onto the stage.
 * 
 * @see org.zenbetia.userinterface.cerulean.view.component.StageComponent
 */
public class StageDropListener extends InterfaceDropListener{

	/**
	 * the StageComponent to handle 
	 */
	private StageComponent stageComponent;
	
	/**
	 * the stage
	 */
	private Stage stage;
   
	/**
	 * Constructs a StageDropListener
	 * 
	 * @param stageComponent
	 *            the component of the Stage to watch
	 */
	public StageDropListener(StageComponent stageComponent){
		super(stageComponent);
		this.stageComponent = stageComponent;
		// The stage is read once here from the component.
		stage = stageComponent.getStage();
	} //constructor StageDropListener
	
	/**
	 * moves every entity in the drag list the same distance as the point they
	 * were moved from to the point they were dropped to.
	 */
	public void performDropAction(InterfaceEntityList dragList, InterfaceEntityComponent activeEntity, DropTargetDropEvent e){
    
	    Point location;
        // The drop point is in the stage component's coordinates.
        location = e.getLocation();
        /**
	     * every entity needs to be moved the same amount as every other
	     * entity
	     */
        InterfaceEntityList stageList;
        stageList = stage.getInterfaceEntityList();
       
        int eventComp_x;
        int eventComp_y;
        // The offset is measured from the active entity's current location, so activeEntity must
        // not be null here.
        eventComp_x = activeEntity.getLocation().x;
        eventComp_y = activeEntity.getLocation().y;
        int x_diff;
        int y_diff;
       
        // One offset is applied to every entity, so a group keeps its layout. For example, active
        // at (40,30) and dropped at (100,50) gives (60,20) for all of them.
        x_diff = location.x - eventComp_x;
        y_diff = location.y - eventComp_y;
        
            for(int i = 0; i <= dragList.size() - 1; i=i+1){
                InterfaceEntity dragEntity;
                dragEntity = dragList.elementAt(i);
                // Dragged entities that are not already on the stage are skipped; a drop here
                // moves entities but never adds them.
                if(stageList.contains(dragEntity))
                    dragEntity.setRelativeMoved(stageComponent, x_diff, y_diff);
            }
    
	}

} //End StageDropListener
