package org.zenbetia.userinterface.cerulean.model;

import java.io.Serializable;

/**
 * The InterfaceCluster in which newly-added entities are stored.
 */

public class Buffer extends InterfaceCluster implements Serializable {
    
    /**
     * Construction registers this cluster with InterfaceClusterManager under the name "Buffer".
     */
    public Buffer() {
	super("Buffer");
    }

}
