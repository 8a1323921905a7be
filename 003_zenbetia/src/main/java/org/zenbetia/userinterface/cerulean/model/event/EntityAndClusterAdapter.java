/*
 * Gives empty bodies for both EntityListener and ClusterListener, so one object can be registered
 * for entity and cluster events while overriding only the callbacks it needs. Its methods repeat
 * those of EntityAdapter and ClusterAdapter, because a class can extend only one of them.
 */
package org.zenbetia.userinterface.cerulean.model.event;

public class EntityAndClusterAdapter implements EntityListener, ClusterListener {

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

  public void entityAttached(EntityBoundEvent e) {
  }

  public void entityCreated(EntityEvent e) {
  }

  public void entityDetached(EntityBoundEvent e) {
  }

  public void entityModified(EntityEvent e) {
  }

  public void entityMoved(EntityMovedEvent e) {
  }

  public void entityOpened(EntityEvent e) {
  }

  public void entitySelected(EntityEvent e) {
  }

  public void entityUnselected(EntityEvent e) {
  }
}
