package org.zenbetia.userinterface.cerulean.controller.cluster;

import org.zenbetia.userinterface.cerulean.model.Buffer;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntityPeerTable;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;
import org.zenbetia.userinterface.cerulean.model.event.ClusterAdapter;
import org.zenbetia.userinterface.cerulean.model.event.ClusterContentEvent;
import org.zenbetia.userinterface.cerulean.model.event.ClusterReclusteringEvent;
import org.zenbetia.userinterface.cerulean.view.component.BufferComponent;
import org.zenbetia.userinterface.cerulean.view.component.InterfaceEntityComponent;

/**
 * controller class that listens for InterfaceEntities that have been added or
 * removed to the Buffer class and updates the BufferComponent accordingly. The
 * listener also accepts removal events in order to easily provide local
 * reordering functionality.
 * 
 * @see org.zenbetia.userinterface.cerulean.model.Buffer
 * @see org.zenbetia.userinterface.cerulean.view.component.BufferComponent
 */
public class BufferClusterListener extends ClusterAdapter{

	/**
	 * the BufferComponent this Buffer manages
	 */
	private BufferComponent bufferComponent;  

	/**
	 * the Buffer being listened to 
	 */
	private Buffer buffer;
	
	/**
	 * the peer table mapping entities to their components
	 */
    private InterfaceEntityPeerTable peerTable;
	
	/**
	 * Constructs a BufferClusterListener for a particular Buffer.
	 * 
	 * @param bufferComponent
	 *            the component responsible for this Buffer
	 */
	public BufferClusterListener(BufferComponent bufferComponent){
		this.bufferComponent = bufferComponent;
		buffer = bufferComponent.getBuffer();
		peerTable = InterfaceEntityPeerTable.getInstance();
	} //End constructor
	

    /**
     * Only events for this listener's own buffer are handled, compared by identity; the peer of
     * each added entity is appended to the component in list order, and an empty list adds
     * nothing.
     */
    public void entitiesAddedToCluster(ClusterContentEvent ce){
		if (ce.getCluster() != buffer){
		    return;
		} // End if
		
		InterfaceEntityList entityList = ce.getEntities();
	
		for (int i = 0; i <= entityList.size() - 1; i = i + 1){
			InterfaceEntity entity;
			entity = entityList.elementAt(i);
			InterfaceEntityComponent peer;
			peer = peerTable.getPeer(entity);
		    bufferComponent.add(peer);
			
		} //End for
	}// End entitiesAddedToCluster
	 
   /**
    * If the buffer is among the old clusters, only the entities that left the buffer are removed
    * and the add branch is never reached. Otherwise the event is handled only when the buffer is
    * its cluster, and then all its entities are added.
    */
   public void entitiesReclustered(ClusterReclusteringEvent ce) {
	
    if (ce.getOldClusters().contains(buffer)){ //remove
		
		// This takes only the entities that came from the buffer, not every entity in the event.
		InterfaceEntityList entityList = ce.getEntitiesReclusteredFrom(buffer);
		
		for (int i = 0; i <= entityList.size() - 1; i = i + 1){
			InterfaceEntity entity;
			entity = entityList.elementAt(i);
			InterfaceEntityComponent peer;
			peer = peerTable.getPeer(entity);
			bufferComponent.remove(peer);
		} // End for
		
		// The component is repainted once, after all peers are removed, rather than once per
		// entity.
		bufferComponent.repaint();
	
	}  else {
			if (ce.getCluster() != buffer){
				return;
			} // End if
			
			InterfaceEntityList entityList = ce.getEntities();
		
			for (int i = 0; i <= entityList.size() - 1; i = i + 1){
				InterfaceEntity entity;
				entity = entityList.elementAt(i);
				InterfaceEntityComponent peer;
				peer = peerTable.getPeer(entity);
				bufferComponent.add(peer);
				
			} //End for
		
			bufferComponent.repaint();
	  
	  
		}
   }

	 

	 	/**
	 * removes InterfaceEntities from the Buffer that need to be moved to
	 * presumable to another cluster. Removes visual components from the
	 * BufferComponent and repaints it.
	 * 
	 * @param ce the ClusterContentEvent to respond to
	 * @see org.zenbetia.userinterface.cerulean.model.event.ClusterContentEvent
	 * @see org.zenbetia.userinterface.cerulean.view.component.BufferComponent
	 */
	public void entitiesRemovedFromCluster(ClusterContentEvent ce){

		if (ce.getCluster() != buffer){
			return;
		} // End if
		
		InterfaceEntityList entityList;
		entityList = ce.getEntities();
	
		// Peers are removed from the component first, and the buffer model is synced afterwards,
		// with the same list.
		for (int i = 0; i <= entityList.size() - 1; i = i + 1){
			InterfaceEntity entity;
			entity = entityList.elementAt(i);
			InterfaceEntityComponent peer;
			peer = peerTable.getPeer(entity);
			bufferComponent.remove(peer);
			
		} //End for
		
		// sync up the buffer object, without firing this removal into this handler again:
		buffer.removeEntities(entityList, false);
		
		// The repaint comes after both the component and the buffer model reflect the removal.
		bufferComponent.repaint();
	}// End entitiesRemovedFromCluster
	 
} //End BufferClusterListener
