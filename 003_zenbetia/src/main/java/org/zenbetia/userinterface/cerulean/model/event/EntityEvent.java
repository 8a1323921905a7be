/*
 * Holds the InterfaceEntity that an entity change concerns, alongside the usual event source.
 */
package org.zenbetia.userinterface.cerulean.model.event;

import java.util.EventObject;

import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;

public class EntityEvent extends EventObject {
  private InterfaceEntity entity;

  public EntityEvent(Object source, InterfaceEntity e) {
    super(source);
    entity = e;
  }

  /**
   * Uses the entity itself as the event source.
   */
  public EntityEvent(InterfaceEntity e) {
    super(e);
    entity = e;
  }

  public InterfaceEntity getEntity() {
    return entity;
  }
}
