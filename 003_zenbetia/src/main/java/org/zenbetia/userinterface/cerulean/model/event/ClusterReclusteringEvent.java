/*
 * Describes moving entities from their old clusters into one new cluster, carrying the old
 * clusters and a table from each old cluster to the entities taken from it.
 */
package org.zenbetia.userinterface.cerulean.model.event;

import java.util.Hashtable;

import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;
import org.zenbetia.userinterface.cerulean.model.data.storage.ClusterList;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;

public class ClusterReclusteringEvent extends ClusterContentEvent {
  protected ClusterList oldClusters;
  protected InterfaceCluster newCluster;
  protected Hashtable entityClusterMap;

  public ClusterReclusteringEvent(Object source, InterfaceEntityList e, ClusterList oc,
                                  InterfaceCluster nc, Hashtable ecm) {
    // The new cluster doubles as the base event's cluster, and the moved entities become its
    // entity list.
    super(source, nc, e);
    oldClusters = oc;
    newCluster = nc;
    entityClusterMap = ecm;
  }

  public InterfaceEntityList getEntitiesReclusteredFrom(InterfaceCluster c) {
    // Returns null when the cluster is not a key in the table.
    return (InterfaceEntityList) entityClusterMap.get(c);
  }

  public InterfaceCluster getNewCluster() {
    return newCluster;
  }

  public ClusterList getOldClusters() {
    return oldClusters;
  }
}
