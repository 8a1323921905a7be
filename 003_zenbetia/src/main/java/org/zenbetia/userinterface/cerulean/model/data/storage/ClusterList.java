/*
 * Keeps a growable, serializable list of InterfaceCluster objects in a Vector, with index access
 * and a lookup for the cluster that holds a given entity. Adding does not check for duplicates, so
 * callers that want distinct clusters test contains first, as InterfaceEntityList.getAllClusters
 * does.
 */
package org.zenbetia.userinterface.cerulean.model.data.storage;

import java.io.Serializable;
import java.util.Vector;

import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;

public class ClusterList implements Serializable {
  Vector clusters;
  private static final int DEFAULT_NUMBER_OF_CLUSTERS = 20;

  public ClusterList() {
    clusters = new Vector(DEFAULT_NUMBER_OF_CLUSTERS);
  }

  public ClusterList(int initNumberOfClusters) {
    clusters = new Vector(initNumberOfClusters);
  }

  public void addCluster(InterfaceCluster c) {
    clusters.add(c);
  }

  public boolean contains(InterfaceCluster c) {
    return clusters.contains(c);
  }

  public InterfaceCluster elementAt(int i) {
    return (InterfaceCluster) clusters.elementAt(i);
  }

  /**
   * Scans in list order and returns the first cluster whose contains reports the entity, or null
   * when none does or the list is empty.
   */
  public InterfaceCluster getClusterContaining(InterfaceEntity e) {
    int i;
    InterfaceCluster c = null;
    for (i = 0; i <= this.size() - 1; i++)
      if (this.elementAt(i).contains(e)) {
        c = this.elementAt(i);
        break;
      }
    return c;
  }

  public void insertElementAt(InterfaceCluster c, int i) {
    clusters.insertElementAt(c, i);
  }

  public void removeCluster(InterfaceCluster c) {
    // Removes only the first match found by equals; later duplicates stay.
    clusters.remove(c);
  }

  public InterfaceCluster removeElementAt(int i) {
    InterfaceCluster c = this.elementAt(i);
    clusters.removeElementAt(i);
    return c;
  }

  public int size() {
    return clusters.size();
  }

  public String toString() {
    return clusters.toString();
  }
}
