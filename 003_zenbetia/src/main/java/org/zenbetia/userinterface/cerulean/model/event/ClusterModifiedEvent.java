/*
 * Describes a change of a single entity in a cluster, carrying that entity and a flag for whether
 * it was added or removed.
 */
package org.zenbetia.userinterface.cerulean.model.event;

import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;

public class ClusterModifiedEvent extends ClusterEvent {
  // added/removed
  protected InterfaceEntity entity;
  /**
   * True when the entity was added, false when removed; setContentAdded can overwrite it after
   * construction.
   */
  protected boolean wasAdded;

  public ClusterModifiedEvent(Object source, InterfaceCluster c, InterfaceEntity e, boolean
                              contentAdded) {
    super(source, c);
    entity = e;
    setContentAdded(contentAdded);
  }

  public InterfaceEntity getEntity() {
    return entity;
  }

  public void setContentAdded(boolean newContentAdded) {
    wasAdded = newContentAdded;
  }
}
