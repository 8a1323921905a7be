/*
 * Declares callbacks for cluster lifecycle, selection and content changes;
 * InterfaceClusterEventManager calls one of these on each registered listener per fired event, and
 * ClusterAdapter supplies empty versions of all eight.
 */
package org.zenbetia.userinterface.cerulean.model.event;

import java.util.EventListener;

public interface ClusterListener extends EventListener {

  public void clusterAdded(ClusterEvent e);

  public void clusterModified(ClusterModifiedEvent e);

  public void clusterRemoved(ClusterEvent e);

  public void clusterSelected(ClusterEvent e);

  public void clusterUnselected(ClusterEvent e);

  public void entitiesAddedToCluster(ClusterContentEvent e);

  public void entitiesReclustered(ClusterReclusteringEvent e);
  
  public void entitiesRemovedFromCluster(ClusterContentEvent e);
}
