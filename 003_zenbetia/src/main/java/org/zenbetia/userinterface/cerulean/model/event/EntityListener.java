/*
 * Declares callbacks for entity creation, change, binding, movement, opening and selection;
 * EntityAdapter supplies empty versions of all eight so listeners can override selectively.
 */
package org.zenbetia.userinterface.cerulean.model.event;

import java.util.EventListener;

public interface EntityListener extends EventListener {
  public void entityAttached(EntityBoundEvent e);

  public void entityCreated(EntityEvent e);

  public void entityDetached(EntityBoundEvent e);

  public void entityModified(EntityEvent e);

  public void entityMoved(EntityMovedEvent e);

  public void entityOpened(EntityEvent e);

  public void entitySelected(EntityEvent e);

  public void entityUnselected(EntityEvent e);
}
