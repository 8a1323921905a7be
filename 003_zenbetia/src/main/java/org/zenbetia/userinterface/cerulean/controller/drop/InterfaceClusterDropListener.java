package org.zenbetia.userinterface.cerulean.controller.drop;

import java.awt.dnd.DropTargetDropEvent;

import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;
import org.zenbetia.userinterface.cerulean.view.component.InterfaceClusterComponent;
import org.zenbetia.userinterface.cerulean.view.component.InterfaceEntityComponent;

/**
 * Class to listen for entities being dragged onto a cluster
 */
public class InterfaceClusterDropListener extends InterfaceDropListener {

    InterfaceClusterComponent clusterComponent;

    
    /**
     * handle for the cluster
     */
    InterfaceCluster cluster; 
    
    /**
     * Constructs an InterfaceClusterDropListener
     * 
     * @param clusterComponent
     *            the clusterComponent to listen to
     */
    public InterfaceClusterDropListener(InterfaceClusterComponent clusterComponent) {
        super(clusterComponent);
        
        // The cluster is read once here; the drop always targets the cluster the component held at
        // construction.
        cluster = clusterComponent.getCluster();
        
    }

    /**
     * reclusters entities in the cluster upon a drop event
     */    
    public void performDropAction(InterfaceEntityList dragList,
            InterfaceEntityComponent activeEntity, DropTargetDropEvent e) {
        
        // This listener is passed as the source of the reclustering, which is how it differs from
        // the undo manager as a source.
        cluster.reclusterEntities(this, dragList);

    }
    
}//InterfaceClusterDropListener
