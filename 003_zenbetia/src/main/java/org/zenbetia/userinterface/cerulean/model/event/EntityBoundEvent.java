/*
 * Describes attaching or detaching one entity to another, carrying the base entity, which is also
 * the event's entity, and the entity bound to it.
 */
package org.zenbetia.userinterface.cerulean.model.event;

import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;

public class EntityBoundEvent extends EntityEvent {
  private InterfaceEntity baseEntity;
  private InterfaceEntity boundEntity;

  public EntityBoundEvent(Object source, InterfaceEntity e, InterfaceEntity be) {
    super(source, e);
    baseEntity = e;
    boundEntity = be;
  }

  public InterfaceEntity getBaseEntity() {
    return baseEntity;
  }

  public InterfaceEntity getBoundEntity() {
    return boundEntity;
  }
}
