/*
 * Maps each InterfaceEntity to the InterfaceEntityComponent that displays it, in one shared table
 * reached through getInstance. Every method is synchronized on that instance, so calls from
 * several threads run one at a time. Keys match by InterfaceEntity equality, and registering an
 * entity again replaces its earlier component.
 */
package org.zenbetia.userinterface.cerulean.model;

import java.util.HashMap;

import org.zenbetia.userinterface.cerulean.view.component.InterfaceEntityComponent;

public class InterfaceEntityPeerTable {

    private HashMap peerTable;

    private static InterfaceEntityPeerTable defaultPeerTable = new InterfaceEntityPeerTable();

    private InterfaceEntityPeerTable() {
        peerTable = new HashMap( 1000, .55f );
    }

    /**
     * Checks the components rather than the keys, so it scans the whole table.
     */
    public synchronized boolean contains( InterfaceEntityComponent peer ) {
        return peerTable.containsValue( peer );
    }

    public synchronized boolean containsEntity( InterfaceEntity entity ) {
        return peerTable.containsKey( entity );
    }

    public synchronized static InterfaceEntityPeerTable getInstance() {
        return defaultPeerTable;
    }

    /**
     * Returns null when no component is registered for the entity.
     */
    public synchronized InterfaceEntityComponent getPeer(
            InterfaceEntity interfaceEntity ) {
        return (InterfaceEntityComponent) peerTable.get( interfaceEntity );
    }

    public synchronized void registerPeer( InterfaceEntity entity,
            InterfaceEntityComponent component ) {
        peerTable.put( entity, component );
    }

    public synchronized void unregisterPeer( InterfaceEntity entity ) {
        peerTable.remove( entity );
    }
}
