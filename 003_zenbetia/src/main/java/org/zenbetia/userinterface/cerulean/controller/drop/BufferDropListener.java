package org.zenbetia.userinterface.cerulean.controller.drop;

import java.awt.Point;
import java.awt.dnd.DropTargetDropEvent;

import org.zenbetia.userinterface.cerulean.model.Buffer;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;
import org.zenbetia.userinterface.cerulean.view.component.BufferComponent;
import org.zenbetia.userinterface.cerulean.view.component.InterfaceEntityComponent;

/**
 * BufferDropListener handles reclustering entities into the buffer when they
 * are dropped into the component
 */
public class BufferDropListener extends InterfaceDropListener{

    /**
     * handles to buffer and buffer components
     */
    private BufferComponent bufferComponent;

    private Buffer buffer;

    /**
     * Constructs a BufferDropListener with a given component
     * 
     * @param bufferComponent
     *            the component of the Buffer to watch
     */
    public BufferDropListener(BufferComponent bufferComponent) {
        // The super constructor makes the buffer component the drop target for this listener.
        super(bufferComponent);
        this.bufferComponent = bufferComponent;
        this.buffer = bufferComponent.getBuffer();
    }

    /**
     * moves the dropped entities to the drop location and reclusters them
     * into the buffer
     */
    public void performDropAction(InterfaceEntityList dragList,
            InterfaceEntityComponent activeEntity, DropTargetDropEvent e) {


        // The drop point is in the buffer component's coordinates.
        Point location = e.getLocation();
        
        // Every dragged entity gets the same position, so a grouped drop lands on the drop point,
        // with this listener passed as the mover. Positions are set before the entities are
        // reclustered into the buffer.
        for (int i = 0; i < dragList.size(); i++) {
            InterfaceEntity entity = dragList.elementAt(i);
            entity.setMoved(this, location.x, location.y);
        }

        buffer.reclusterEntities(dragList);

    }//end performDropAction
    

}//end class
