/*
 * Process-wide map from each InterfaceCluster to its on-screen component, held in one instance
 * built when the class loads. Every instance method is synchronized on that instance, so
 * registration, lookup and snapshots do not interleave.
 */
package org.zenbetia.userinterface.cerulean.model;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

import org.zenbetia.userinterface.cerulean.view.component.InterfaceClusterComponent;

/**
 * Manages mappings of <code>InterfaceCluster</code>s to
 * <code>InterfaceClusterComponent</code>s
 * 
 */

public class InterfaceClusterPeerTable implements Serializable {
        
    private Hashtable peerTable;
    private static InterfaceClusterPeerTable defaultPeerTable = new InterfaceClusterPeerTable();

    private InterfaceClusterPeerTable() {
    	// Starts with room for 100 entries and rehashes once it holds more than 65, because the
    	// threshold is 100 × 0.65.
    	peerTable = new Hashtable(100, (float)0.65);
    }

    /**
     * Returns a list of all peers that are currently registered
     */

    public synchronized InterfaceClusterComponent[] getAllPeers() {
	// The array is sized and filled under the same lock, so it is exactly full; its order follows
	// the Hashtable enumeration, not the order of registration.
	InterfaceClusterComponent[] peers = new InterfaceClusterComponent[peerTable.size()];
	Enumeration elements = peerTable.elements();
	int i = 0;
	while (elements.hasMoreElements()) {
	    peers[i] = (InterfaceClusterComponent)elements.nextElement();
	    i++;
	}
	return peers;
    }
    
    public static synchronized InterfaceClusterPeerTable getInstance() {
	return defaultPeerTable;
    }
    
    public synchronized InterfaceClusterComponent getPeer(InterfaceCluster cluster) {
	return (InterfaceClusterComponent)peerTable.get(cluster);
    }
    
    public synchronized void registerPeer(InterfaceCluster cluster,
					   InterfaceClusterComponent peer) {
	peerTable.put(cluster, peer);
    }
    
    public synchronized void unregisterPeer(InterfaceCluster cluster,
					    InterfaceClusterComponent peer) {
	// Removes by cluster key alone; the peer argument is not consulted.
	peerTable.remove(cluster);
    }

    
}
