/*
 * Tells entity listeners which entity moved and the x and y it moved to.
 */
package org.zenbetia.userinterface.cerulean.model.event;

import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;

/**
 * An entity was moved to (x, y).
 */
public class EntityMovedEvent extends EntityEvent {
  private int x;
  private int y;

  public EntityMovedEvent(Object source, InterfaceEntity e, int x, int y, int z) {
    super(source, e);
    this.x = x;
    this.y = y;
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }
}
