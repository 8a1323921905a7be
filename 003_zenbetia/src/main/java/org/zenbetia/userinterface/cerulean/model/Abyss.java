package org.zenbetia.userinterface.cerulean.model;

import java.io.Serializable;

import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;

/**
 * The InterfaceCluster in which the entities that may be discarded in downtime are stored.
 * 
 */
public class Abyss extends InterfaceCluster implements Serializable {

    public static final int MAX_ENTITIES_IN_ABYSS = 10;
    
    /**
     * Like every InterfaceCluster, constructing an Abyss registers it with
     * InterfaceClusterManager, here under the name "Abyss".
     */
    public Abyss() {
	super("Abyss");
    }
    
    public void addEntities(Object source, InterfaceEntityList entities, boolean fireEvent) {
	// add entities
	super.addEntities(source,entities, fireEvent);
    }

    public void clearAbyss() {
    }
    
    public void removeEntities(InterfaceEntityList entities, boolean fireEvent) {
	super.removeEntities(entities, fireEvent);
    }
}
