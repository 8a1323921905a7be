package org.zenbetia.userinterface.cerulean.controller.drop;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.InvalidDnDOperationException;

import org.zenbetia.userinterface.cerulean.model.data.transfer.InterfaceEntityTransferable;
import org.zenbetia.userinterface.cerulean.view.component.InterfaceEntityComponent;

/**
 * EntityDragListener gathers and deals with Drag and Drop related stuff for
 * InterfaceEntities. It handles DnD events from data from InterfaceEntities and
 * starts a drag with an InterfaceEntityTransferable when a drag gesture is
 * recognized. The dragListener is attached to a
 * InterfaceEntityComponent (refered to as entity in this class) upon creation.
 * 
 * 
 * @see org.zenbetia.userinterface.cerulean.view.component.InterfaceEntityComponent
 */
public class InterfaceEntityDragListener implements DragSourceListener, DragGestureListener {
    
    /**
     * drop target for the drag listener
     */
    private DropTarget dropTarget;
    
    /**
     * flavor of the drag listener
     */
    private String localFlavor;
    
    /**
     * the drag source for this class
     */
    private DragSource dragSource;

    /**
     * component over which the listener is operating
     */
    private InterfaceEntityComponent entity; 
    
    /**
     * handle for the transferable entity
     */
    private Transferable transferable;

    /**
     * Constructs an InterfaceEntityDragListener
     * 
     * @param entity
     *            the component over which this listener is attached.
     */
    public InterfaceEntityDragListener(InterfaceEntityComponent entity) 
    {
        this.entity = entity;
        
        // The recognizer watches the entity component and starts drags for move actions only,
        // reporting gestures to this listener.
        dragSource = DragSource.getDefaultDragSource();
        dragSource.createDefaultDragGestureRecognizer(entity, DnDConstants.ACTION_MOVE, this);

        // One transferable is built per listener and reused for every drag from this entity.
        transferable = new InterfaceEntityTransferable(entity);
    } // end constructor

    /**
     * this dragSource ends its life
     * 
     * @param e
     *            it's dragSourceDropEvent (used for ending purposes also)
     */
    public void dragDropEnd(DragSourceDropEvent e) {
    System.out.println("dragging over");
        // getDropSuccess reflects the value the drop target passed to dropComplete.
        if(e.getDropSuccess())
        {
            System.out.println("drag successful");
        }
        else
        {
        System.out.println("drag unsuccessful");
        } // end else

    }//end dragDropEnd
    
    /**
     * does nothing when the drag enters a drop target
     * 
     * @param e
     *            the event upon which to take action
     */
    public void dragEnter(DragSourceDragEvent e) 
    {
    }//end dragEnter
    
    /**
     * does nothing when the drag exits a drop target
     * 
     * @param e
     *            dragSourceEvent to take action on
     */
    public void dragExit(DragSourceEvent e) 
    {
    }//end dragExit

    /**
     * starts the drag of the transferable entity
     * 
     * @param dge
     *            the DragGestureEvent to respond to
     * @see java.awt.dnd.DragGestureEvent
     */
    public void dragGestureRecognized(DragGestureEvent dge) 
    { //responds to drag recognition (whether gesture was a real gesture)
    
        try 
        {
            // A null cursor leaves cursor handling to the drag-and-drop system. This listener
            // receives the drag source events for the drag.
            dragSource.startDrag(dge, null, transferable, this);
        } catch (InvalidDnDOperationException idoe) {
        // startDrag throws when a drag cannot be started, for example while another drag is still
        // running. The gesture is then only logged and no drag takes place.
        System.out.println("selected2");
            System.out.println(String.valueOf(String.valueOf(idoe)));
        }//end catch

    }//end dragGestureRecognized
    
    /**
     * does nothing while the entity is dragged
     * 
     * @param e
     *            the dragSourceDragEvent to take action on
     */
    public void dragOver(DragSourceDragEvent e) 
    {
    }//end dragOver
    
    /**
     * only reports when the drop action changes on the drag source
     * component
     * 
     * @param e
     *            respond to DragSourceDragEvent
     */
    public void dropActionChanged(DragSourceDragEvent e) 
    {
    System.out.println("dropActionChanged");
    }

}//end InterfaceEntityDragListener
