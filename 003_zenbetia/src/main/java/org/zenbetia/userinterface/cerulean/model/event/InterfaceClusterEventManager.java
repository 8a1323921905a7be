/*
 * Each fire method builds one event object from its arguments and passes that same object to every
 * registered listener, calling the listener method that matches the event kind. Listeners are kept
 * in a Swing EventListenerList keyed by their runtime class, and removal works only when given the
 * same listener object that was added. Fire methods are synchronized on the manager, so dispatches
 * from different threads run one at a time.
 */
package org.zenbetia.userinterface.cerulean.model.event;

import java.util.Hashtable;

import javax.swing.event.EventListenerList;

import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;
import org.zenbetia.userinterface.cerulean.model.data.storage.ClusterList;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;

/** Dispatches interface cluster events to the registered cluster listeners.
*/

public class InterfaceClusterEventManager {

  /**
   * Holds alternating entries of listener class and listener, the layout the fire loops rely on
   * when they step through it by two.
   */
  private EventListenerList clusterListenerList = new EventListenerList();
  private ClusterEvent clusterEvent;

  public void addClusterListener(ClusterListener c) {
    // The listener's own runtime class is the key, so it always passes EventListenerList's
    // instance check, and removeClusterListener derives the same key for the same object.
    clusterListenerList.add((Class) c.getClass(), c);
  }

  public synchronized void fireClusterAdded(Object source, InterfaceCluster c) {
    Object[] listeners = clusterListenerList.getListenerList();
    ClusterEvent clusterEvent = new ClusterEvent(source, c);

    // Stepping down from length minus 2 by 2 visits each listener entry at i + 1, newest
    // registration first; getListenerList returns the array current at the call, so listeners
    // added during dispatch are not called this time.
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      ( (ClusterListener) listeners[i + 1]).clusterAdded(clusterEvent);
    }
  }

  public synchronized void fireClusterModified(Object source, InterfaceCluster c,
                                               InterfaceEntity e, boolean contentAdded) {
    Object[] listeners = clusterListenerList.getListenerList();
    // One event instance is shared by all listeners, so a listener that changes it through
    // setContentAdded alters what later listeners see.
    ClusterModifiedEvent clusterEvent = new ClusterModifiedEvent(source, c, e, contentAdded);

    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      ( (ClusterListener) listeners[i + 1]).clusterModified(clusterEvent);
    }
  }

  public synchronized void fireClusterRemoved(Object source, InterfaceCluster c) {
    Object[] listeners = clusterListenerList.getListenerList();
    ClusterEvent clusterEvent = new ClusterEvent(source, c);

    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      ( (ClusterListener) listeners[i + 1]).clusterRemoved(clusterEvent);
    }
  }

  public synchronized void fireClusterSelected(Object source, InterfaceCluster c) {
    Object[] listeners = clusterListenerList.getListenerList();
    ClusterEvent clusterEvent = new ClusterEvent(source, c);

    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      ( (ClusterListener) listeners[i + 1]).clusterSelected(clusterEvent);
    }
  }

  public synchronized void fireClusterUnselected(Object source, InterfaceCluster c) {
    Object[] listeners = clusterListenerList.getListenerList();
    ClusterEvent clusterEvent = new ClusterEvent(source, c);

    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      ( (ClusterListener) listeners[i + 1]).clusterUnselected(clusterEvent);
    }
  }

  public synchronized void fireEntitiesAddedToCluster(Object source, InterfaceCluster c,
                                                      InterfaceEntityList entities) {
    Object[] listeners = clusterListenerList.getListenerList();
    ClusterContentEvent clusterContentEvent = new ClusterContentEvent(source, c, entities);

    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      ( (ClusterListener) listeners[i + 1]).entitiesAddedToCluster(clusterContentEvent);
    }
  }

  public synchronized void fireEntitiesReclustered(Object source, InterfaceEntityList e, ClusterList oc,
                                                   InterfaceCluster nc, Hashtable ecm) {
    Object[] listeners = clusterListenerList.getListenerList();
    // The new cluster becomes the event's cluster; the old clusters and the per-cluster entity
    // table are passed along with it unchanged.
    ClusterReclusteringEvent clusterReclusteringEvent = new ClusterReclusteringEvent(source,
        e, oc, nc, ecm);

    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      ( (ClusterListener) listeners[i + 1]).entitiesReclustered(clusterReclusteringEvent);
    }
  }

  public synchronized void fireEntitiesRemovedFromCluster(Object source, InterfaceCluster c,
                                                          InterfaceEntityList entities) {
    Object[] listeners = clusterListenerList.getListenerList();
    ClusterContentEvent clusterContentEvent = new ClusterContentEvent(source, c, entities);

    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      ( (ClusterListener) listeners[i + 1]).entitiesRemovedFromCluster(clusterContentEvent);
    }
  }

  public void removeClusterListener(ClusterListener c) {
    // Removing a listener that was never added leaves the list as it was.
    clusterListenerList.remove((Class) c.getClass(), c);
  }
}
