/*
 * Gives an empty body to every ClusterListener method, so a subclass overrides only the cluster
 * events it cares about and the rest are ignored.
 */
package org.zenbetia.userinterface.cerulean.model.event;

public class ClusterAdapter implements ClusterListener {

  public void clusterAdded(ClusterEvent e) {
  }

  public void clusterModified(ClusterModifiedEvent e) {
  }

  public void clusterRemoved(ClusterEvent e) {
  }

  public void clusterSelected(ClusterEvent e) {
  }

  public void clusterUnselected(ClusterEvent e) {
  }

  public void entitiesAddedToCluster(ClusterContentEvent e) {
  }

  public void entitiesReclustered(ClusterReclusteringEvent e) {
  }

  public void entitiesRemovedFromCluster(ClusterContentEvent e) {
  }
}
