/*
 * A named set of entities that is itself an entity value, with bulk add and remove.
 */
package org.zenbetia.engine;

import org.zenbetia.kernel.Entity;
import org.zenbetia.kernel.EntityValue;

public interface Cluster extends EntityValue {

    void setName(String name);

    String getName();

    Entity[] getEntities();

    void addEntities(Entity entities[]);

    void removeEntities(Entity entities[]);

}
