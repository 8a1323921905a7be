/*
 * Stores an entity's name and value together with two lists of related entity identifiers,
 * attributes and bases. Each list is guarded by its own lock and the value by the object lock.
 * Lookups filter a list through an EntityConstraint after resolving each identifier to its proxy
 * with EntityManager, and return the accepted proxies as an Entity array.
 */
package org.zenbetia.kernel;

import java.io.Serializable;
import java.util.Vector;

import org.zenbetia.constraint.EntityConstraint;
import org.zenbetia.exception.DataManagerException;
import org.zenbetia.passiveentityvalue.NullEntityValue;
import org.zenbetia.tools.Debug;

/**
 * Basic entity holding a name, a value, attributes and bases.
 */
class VerySimpleEntity implements Serializable {
  private String name;

  private EntityValue value;

  private Vector attributes;

  private Vector bases;

  protected VerySimpleEntity(String name) {
    this.name = name;
    // Starts with a NullEntityValue rather than null, so getValue and toString have a value before
    // setValue is called.
    this.value = new NullEntityValue();
    // Both lists start with room for 5 identifiers and grow 5 at a time, for example to 10 on the
    // sixth add.
    this.attributes = new Vector(5, 5);
    this.bases = new Vector(5, 5);
  }

  protected void addBase(Identifier base) {
    Debug.assert_(base != null, "Given a null Identifier!");
    synchronized (this.bases) {
      bases.add(base);
    }
  }

  public void attach(Identifier newAttribute) throws DataManagerException {
    Debug.assert_(newAttribute != null, "Given a null Identifier!");
    // Locks attributes, then bases. The other methods here take only one of these locks, so no
    // lock is taken in the opposite order.
    synchronized (attributes) {
    synchronized (bases) {
      // An identifier that is already a base is refused with an exception, while one that is
      // already an attribute is kept once and not added again.
      if (!bases.contains(newAttribute)) {
        if (!attributes.contains(newAttribute)) {
          attributes.add(newAttribute);
        }
      } else {
        throw new DataManagerException(newAttribute + " already attached as base!");
      }
    }
    }
  }

  protected Entity[] chooseEntities(EntityConstraint constraint, Vector fromThisVector) {
    Debug.assert_(constraint != null, "Trying to use a null constraint.");
    Debug.assert_(fromThisVector != null, "Trying to search a null group of entities.");
    Vector result = new Vector();
    for (int i = 0; i < fromThisVector.size(); i++) {
      // Callers hold the list's lock around this method, so the list cannot change during the
      // loop.
      EntityProxy toBeTested = EntityManager.getInstance().findProxy((Identifier) fromThisVector.elementAt(i));
      if (constraint.accepts(toBeTested)) {
        result.add(toBeTested);
      }
    }
    return getEntities(result);
  }

  public void detach(Identifier attribute) throws DataManagerException {
    Debug.assert_(attribute != null, "Removing a null attribute!");
    synchronized (attributes) {
      // Removing an identifier that is not attached does nothing.
      if (attributes.contains(attribute)) {
        attributes.remove(attribute);
      }
    }
  }

  public Entity[] getAttributes(EntityConstraint constraint) throws DataManagerException {
    Debug.assert_(constraint != null, "Trying to use a null constraint.");
    synchronized (attributes) {
      return chooseEntities(constraint, attributes);
    }
  }

  public Entity[] getBases(EntityConstraint constraint) throws DataManagerException {
    Debug.assert_(constraint != null, "Trying to use a null constraint.");
    synchronized (bases) {
      return chooseEntities(constraint, bases);
    }
  }

  protected Entity[] getEntities(Vector entities) {
    Entity[] result = new Entity[entities.size()];
    for (int i = 0; i < entities.size(); i++) {
      Debug.assert_(entities.elementAt(i) != null, "Found a null that passed a constraint.");
      result[i] = (Entity) entities.elementAt(i);
    }
    Debug.assert_(result != null, "Results of search on '" + this + "' is null!");
    return result;
  }

  public String getName() throws DataManagerException {
    return name;
  }

  public EntityValue getValue() throws DataManagerException {
    synchronized (this) {
      return value;
    }
  }

  protected void removeBase(Identifier base) {
    Debug.assert_(base != null, "Removing a null base!");
    synchronized (bases) {
      bases.remove(base);
    }
  }

  public void setValue(EntityValue newValue) throws DataManagerException {
    Debug.assert_(newValue != null, "Setting EntityValue to null!");
    synchronized (this) {
      this.value = newValue;
    }
  }

  public String toString() {
    return "Entity[[name: " + name + "]" + "[value: " + value + "]" + "]";
  }
}
