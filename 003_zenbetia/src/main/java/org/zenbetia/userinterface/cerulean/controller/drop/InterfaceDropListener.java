package org.zenbetia.userinterface.cerulean.controller.drop;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.IOException;

import javax.swing.JComponent;

import org.zenbetia.userinterface.cerulean.model.InterfaceEntityManager;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;
import org.zenbetia.userinterface.cerulean.view.component.InterfaceEntityComponent;

/**
 * this class generates the drop targets for DNI (drag and drop interface).
 * Classes can use the correct DataFlavor (InterfaceEntityComponent) in order to make
 * sure that they have only dropped InterfaceEntities onto their component that they
 * need to. Subclasses override performDropAction to react to a drop.
 * 
 * 
 */
public class InterfaceDropListener implements DropTargetListener{

    /**
     * handle to the drop target
     */
    private DropTarget dropTarget; //drop target - you drop stuff on it

    /**
     * flavor for the drop listener
     */
    private String localFlavor;
    
    /**
     * handle for the drag source
     */
    private DragSource dragSource;
    
    /**
     * handle for the component's JComponent container
     */
    private JComponent component; //component refers to the interfaceDropListener
    
    /**
     * handle for the data flavor of this drop listener
     */
    private DataFlavor supportedDataFlavor;

    /**
     * Constructs an InterfaceDropListener
     * 
     * @param component
     *            the component over which the interfaceDropListener is listening
     */
    public InterfaceDropListener(JComponent component) {
        this.component = component; //interface component
        
        // This is the JVM-local object reference MIME type for InterfaceEntityComponent. drop
        // accepts only transferables offering exactly this flavor. The class must be loadable, or
        // creating the flavor throws ClassNotFoundException.
        localFlavor = "application/x-java-jvm-local-objectref; class="
                + "org.zenbetia.userinterface.cerulean.view.component.InterfaceEntityComponent";

        //create the drop target - the object referred to by the protocol
        dropTarget = new DropTarget(component, this); // don't use dropTarget
        // The DropTarget constructor attaches itself to the component, so the field need not be
        // used again.
        dragSource = DragSource.getDefaultDragSource();

    }//end constructor

    /**
     * accepts the drag as a move when an entity is dragged onto the component
     */
    public void dragEnter(DropTargetDragEvent e) {
        // Any drag is accepted as a move on entry, whatever it carries; filtering by flavor
        // happens only in drop.
        e.acceptDrag(DnDConstants.ACTION_MOVE);

    }//end dragEnter

    /**
     * does nothing when an entity leaves the component
     */
    public void dragExit(DropTargetEvent e) {

    }//end dragExit

    /**
     * checks whether the drag location lies within the component
     */
    public void dragOver(DropTargetDragEvent e) {
        Point location = e.getLocation();
        component.contains(location.x, location.y);

    }//end dragOver
    
    /**
     * performs some action if the drop listener responds to things dropped on
     * it appropriately. Only works if the component is not listening to all
     * entities. Use (DataFlavor.stringFlavor) for this purpose.
     */
    public void drop(DropTargetDropEvent e) {
        // get the data on what is dropped and check the flavors
        Transferable tr = e.getTransferable();

        // The MIME type of every flavor the transferable offers is printed, once per drop.
        DataFlavor[] flavors = tr.getTransferDataFlavors();
            for (int i = 0; i <= flavors.length - 1; i = i + 1){
            System.out.println(flavors[i].getMimeType());
        }


        try {
            // The flavor is rebuilt on every drop. If the class cannot be loaded, the field keeps
            // its earlier value, which is null before any successful drop.
            supportedDataFlavor = new DataFlavor(localFlavor); //create the
                                                                  // flavor type
        } catch (ClassNotFoundException ex) {
        // we didn't find the data flavor
            String message = "Can't find"+ex.getMessage();
            System.out.println(message);
            System.out.println(String.valueOf(ex.getMessage()));
            ex.printStackTrace(System.out);
        }

        if (tr.isDataFlavorSupported(supportedDataFlavor)) {
            System.out.println("this is not printing I have no idea why");
            // The drop is accepted and reported complete before the data is read and before
            // performDropAction runs. The drag source's getDropSuccess is therefore true for any
            // matching flavor.
            e.acceptDrop(DnDConstants.ACTION_MOVE);
            e.dropComplete(true); //we've performed the required drop events

            // This stays null if the transfer data cannot be read. performDropAction is still
            // called, with a null activeEntity.
            InterfaceEntityComponent theData = null;
            
            try {
                // try and get a reference to the data and use that
                theData = (InterfaceEntityComponent) tr.getTransferData(supportedDataFlavor);
                System.out.println(theData.getName());
            } catch (UnsupportedFlavorException ufException) {
                // we failed to get the flavor we came looking for
                // exception contains the reason
                System.out.println(String.valueOf(ufException.getMessage()));
                ufException.printStackTrace(System.out);
            } catch (IOException iox) {
                System.out.println(String.valueOf(iox.getMessage()));
                iox.printStackTrace(System.out);
            }

            // The entities acted on come from the entity manager's current grouping, not from the
            // transferable; the transferred component is passed only as the active entity.
            InterfaceEntityList dragList = InterfaceEntityManager.getInstance().getGroupedEntities();
            
            this.performDropAction(dragList, theData, e);
            
            System.out.println("probably won't print this in InterfaceDropListener");
        } else {
            System.out.println("not supported");
            // Transferables without the entity flavor are rejected, and performDropAction is not
            // called.
            e.rejectDrop();
        }//end else
        
    }//end drop

    public void dropActionChanged(DropTargetDragEvent e) {
    }
    
    /**
     * This is the hook subclasses override. drop only ever calls this three-argument form.
     */
    public void performDropAction(InterfaceEntityList dragList, InterfaceEntityComponent activeEntity, DropTargetDropEvent e){
        System.out.println("performing drop action");
    }
    
    /**
     * drop never calls this two-argument form.
     */
    public void performDropAction(InterfaceEntityComponent activeEntity,DropTargetDropEvent e){
        System.out.println("performing drop action");
    }

} //end class InterfaceDropListener
