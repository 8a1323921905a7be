/*
 * Builds an entity list whose members are InterfaceAttribute objects made from kernel entities;
 * storage and all list operations come from InterfaceEntityList through addEntity.
 */
package org.zenbetia.userinterface.cerulean.model.data.storage;

import java.io.Serializable;
import java.util.Vector;

import org.zenbetia.kernel.Entity;
import org.zenbetia.userinterface.cerulean.model.InterfaceAttribute;

public class InterfaceAttributeList extends InterfaceEntityList implements Serializable {
  private Vector entities;
  private static final int DEFAULT_NUMBER_OF_ENTITIES = 20;

  public InterfaceAttributeList() {
    super();
  }

  public InterfaceAttributeList(Entity[] attributeEntities) {
    // wraps each kernel entity as an interface attribute
    this();
    // An empty array leaves the list empty; a null array throws before anything is added.
    for (int i = 0; i <= attributeEntities.length - 1; i++)
      addEntity(new InterfaceAttribute(attributeEntities[i]));
  }
}
