/*
 * Gives an empty body to every EntityListener method, letting a subclass override only the entity
 * events it needs.
 */
package org.zenbetia.userinterface.cerulean.model.event;

public class EntityAdapter implements EntityListener {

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
