/*
 * Extends the cluster event with the list of entities added to or removed from that cluster, as
 * InterfaceClusterEventManager fires it.
 */
package org.zenbetia.userinterface.cerulean.model.event;

import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;

public class ClusterContentEvent extends ClusterEvent {
  protected InterfaceEntityList entities;

  public ClusterContentEvent(Object source, InterfaceCluster c, InterfaceEntityList ie) {
     super(source, c);
     entities = ie;
  }

  public InterfaceEntityList getEntities() {
    return entities;
  }
}
