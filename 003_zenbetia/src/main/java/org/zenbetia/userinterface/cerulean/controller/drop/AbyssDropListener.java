package org.zenbetia.userinterface.cerulean.controller.drop;

import java.awt.dnd.DropTargetDropEvent;

import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;
import org.zenbetia.userinterface.cerulean.view.component.AbyssComponent;
import org.zenbetia.userinterface.cerulean.view.component.InterfaceEntityComponent;

/**
 * class to handle dragged and dropped entities onto an abyss
 */
public class AbyssDropListener extends InterfaceDropListener {
    
    /**
     * abyss to manipulate
     */
    AbyssComponent abyss;
    
    /**
     * Constructs an AbyssDropListener
     * 
     * @param abyss
     *            the component of the abyss to watch
     */
    public AbyssDropListener(AbyssComponent abyss) {
        // The super constructor registers this listener as the drop target of the abyss component.
        super(abyss);
        this.abyss=abyss;
    }//constructor
    
    /**
     * reclusters entities into the abyss cluster
     */
    public void performDropAction(InterfaceEntityList dragList, InterfaceEntityComponent activeEntity, DropTargetDropEvent e){
        // The whole grouped drag list is reclustered, not only the active entity, using the
        // overload that takes no source.
        abyss.getAbyss().reclusterEntities(dragList);
        
    }

}//AbyssDropListener
