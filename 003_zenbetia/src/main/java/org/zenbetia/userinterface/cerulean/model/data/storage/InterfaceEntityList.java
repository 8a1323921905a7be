/*
 * Keeps a serializable, Vector-backed list of InterfaceEntity objects that can also group its
 * members by the cluster each reports as its parent. getAllClusters gathers the distinct parent
 * clusters, getAllEntitiesInCluster filters by one cluster, and sortByCluster combines the two
 * into one sub-list per cluster. Membership tests and removal match by equals, while cluster
 * filtering compares parents by identity.
 */
package org.zenbetia.userinterface.cerulean.model.data.storage;

import java.io.Serializable;
import java.util.Vector;

import org.zenbetia.kernel.Entity;
import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;

public class InterfaceEntityList implements Serializable {
  private Vector entities;
  private static final int DEFAULT_NUMBER_OF_ENTITIES = 20;

  public InterfaceEntityList() { 
    entities = new Vector(DEFAULT_NUMBER_OF_ENTITIES);
  }

  public InterfaceEntityList(Entity[] e) {
    this();
    for (int i = 0; i <= e.length - 1; i++) {
      this.addEntity(new InterfaceEntity(e[i]));
    }
  }

  /**
   * The source size is read once, so passing this list itself appends each entry once instead of
   * looping forever.
   */
  public void addEntities(InterfaceEntityList el) {
    int i;
    int s = el.size();
    for (i = 0; i <= s - 1; i++)
      this.addEntity(el.elementAt(i));
  }

  public void addEntity(InterfaceEntity e) {
    entities.add(e);
  }

  public boolean contains(InterfaceEntity e) {
    return entities.contains(e);
  }

  public InterfaceEntity elementAt(int i) {
    return (InterfaceEntity) entities.elementAt(i);
  }

  /**
   * Keeps first-appearance order and skips repeats; an entity with a null parent adds a null
   * entry, since Vector accepts null.
   */
  public ClusterList getAllClusters() {
    int i;
    ClusterList cl = new ClusterList();
    int s = this.size();
    for (i = 0; i <= s - 1; i++) {
      InterfaceCluster c = this.elementAt(i).getParentCluster();
      if (!cl.contains(c)) {
        cl.addCluster(c);
      }
    }
    return cl;
  }

  public InterfaceEntityList getAllEntitiesInCluster(InterfaceCluster c) {
    int i;
    InterfaceEntityList el = new InterfaceEntityList();
    for (i = 0; i <= this.size() - 1; i++)
      if (this.elementAt(i).getParentCluster() == c) {
        el.addEntity(this.elementAt(i));
      }
    return el;
  }

  public void insertElementAt(InterfaceEntity e, int i) {
    entities.insertElementAt(e, i);
  }

  public InterfaceEntity removeElementAt(int i) {
    InterfaceEntity e = this.elementAt(i);
    entities.removeElementAt(i);
    return e;
  }

  public void removeEntities(InterfaceEntityList el) {
    int i;
    int s = el.size();
    for (i = 0; i <= s - 1; i++)
      this.removeEntity(el.elementAt(i));
  }

  /**
   * Removes only the first occurrence matched by equals.
   */
  public void removeEntity(InterfaceEntity e) {
    entities.remove(e);
  }

  public int size() {
    return entities.size();
  }

  /**
   * Example: entities A in c1, B in c2 and C in c1 give clusters [c1, c2] and the result [[A, C],
   * [B]]; an empty list gives a zero-length array.
   */
  public InterfaceEntityList[] sortByCluster() {
    int i;
    ClusterList cl = getAllClusters();
    int cls = cl.size();
    InterfaceEntityList[] el = new InterfaceEntityList[cls];
    for (i = 0; i <= cls - 1; i++)
      el[i] = this.getAllEntitiesInCluster(cl.elementAt(i));
    return el;
  }

  public String toString() {
    return entities.toString();
  }
}
