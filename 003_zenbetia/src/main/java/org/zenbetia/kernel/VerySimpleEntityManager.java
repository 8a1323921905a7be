/*
 * Keeps four Hashtables that map each created entity and its proxy to a shared identifier and
 * back. createEntity fills all four together under the object lock, while the find methods read
 * single tables without it. finalize writes the manager in use to the object store file in the
 * startup directory with Java serialization.
 */
package org.zenbetia.kernel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Hashtable;

import org.zenbetia.tools.Debug;

/**
 * Simple in-memory implementation of the EntityManager class, mapping
 * identifiers to entities and proxies.
 */
class VerySimpleEntityManager extends EntityManager implements Serializable {

  protected Hashtable entityToIdentifier;

  protected Hashtable identifierToEntity;

  protected Hashtable proxyToIdentifier;

  protected Hashtable identifierToProxy;

  /**
   * Set as each manager is created, before the constructor body runs.
   */
  protected IdentifierManager identifierManager = IdentifierManager.getInstance();

  VerySimpleEntityManager() {
    proxyToIdentifier = new Hashtable();
    entityToIdentifier = new Hashtable();
    identifierToEntity = new Hashtable();
    identifierToProxy = new Hashtable();
  }

  synchronized EntityProxy createEntity(String name) {
    VerySimpleEntity anEntity = new VerySimpleEntity(name);
    Identifier anId = identifierManager.getNextIdentifier();
    EntityProxy proxy = new EntityProxy(anId);
    // The same identifier goes into all four tables, so either the proxy or the entity leads to it
    // and from it back to both.
    proxyToIdentifier.put(proxy, anId);
    entityToIdentifier.put(anEntity, anId);
    identifierToEntity.put(anId, anEntity);
    identifierToProxy.put(anId, proxy);
    return proxy;
  }

  public void finalize() throws Throwable {
    try {
      // Only the manager in use is saved; the garbage collector finalizes others, such as one
      // left half read by a failed load, which would overwrite the store with a broken manager.
      if (this != getInstance()) return;
      File entityStoreFile = new File(DataManager.STARTUP + File.separator + DataManager.OBJECT_STORE);
      try (FileOutputStream fileOut = new FileOutputStream(entityStoreFile)) {
        ObjectOutputStream out = new ObjectOutputStream(fileOut);
        out.writeObject(this);
        out.close();
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  VerySimpleEntity findEntity(Identifier identifier) {
    Debug.assert_(identifier != null, "Trying to find VerySimpleEntity for a null Identifier!");
    // Hashtable.get returns null for an identifier that was never created here, and a null key
    // throws NullPointerException.
    return (VerySimpleEntity) identifierToEntity.get(identifier);
  }

  Identifier findIdentifier(EntityProxy proxy) {
    Debug.assert_(proxy != null, "Trying to find Identifier for a null EntityProxy!");
    return (Identifier) proxyToIdentifier.get(proxy);
  }

  Identifier findIdentifier(VerySimpleEntity entity) {
    Debug.assert_(entity != null, "Trying to find Identifier for a null VerySimpleEntity!");
    return (Identifier) entityToIdentifier.get(entity);
  }

  EntityProxy findProxy(Identifier identifier) {
    Debug.assert_(identifier != null, "Trying to find EntityProxy for a null Identifier!");
    return (EntityProxy) identifierToProxy.get(identifier);
  }
}
