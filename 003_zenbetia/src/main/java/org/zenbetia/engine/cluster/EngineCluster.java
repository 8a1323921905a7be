/*
 * Holds a set of engine documents as a cluster, plus an optional datamanager entity for the
 * cluster itself. Entity-based calls lock on the Engine class and turn each entity into its
 * document through the default EngineManager before adding or removing it. Document-based calls
 * work on the list directly. Duplicates are kept out with the list's contains check.
 */
package org.zenbetia.engine.cluster;

import java.util.Iterator;
import java.util.Vector;

import org.zenbetia.engine.Cluster;
import org.zenbetia.engine.Engine;
import org.zenbetia.engine.tools.Assertion;
import org.zenbetia.engine.tools.Trace;
import org.zenbetia.kernel.Entity;

public class EngineCluster implements Cluster
{

  /**
   * Shared by all instances, and each new cluster increments it, so default names run C1, C2 and
   * on in creation order.
   */
  private static int counter = 0;

  private String name = "C" +(++counter);

  /**
   * Holds EngineDocument objects in insertion order, and getDocument and getEntities index into
   * it.
   */
  private Vector list = new Vector();

  private Entity clusterEntity ;

  EngineCluster()
  {
  }

  public void setName( String name )
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  public org.zenbetia.kernel.Entity[] getEntities()
  {
    synchronized( Engine.class )
    {
      // Filled in list order while holding the Engine class lock; an element is null when its
      // document has no associated entity.
      Entity[] res = new Entity[list.size()];
      for( int i=0; i<list.size(); i++) {
        EngineDocument doc = getDocument(i);
        Assertion.check( doc != null );
        res[i] = doc.getEntity();
      }
      return res;
    }
  }

  public void addEntities( Entity entities[] )
  {
    synchronized( Engine.class )
    {
      // A null array or null entries are skipped.
      for( int i=0; entities!=null && i<entities.length; i++) {
        Entity e = entities[i];
        if( e != null ) {
          addDocument( EngineManager.getDefault().getDocumentFromEntity(e) );
        }
      }
    }
  }

  public void removeEntities( Entity entities[] )
  {
    synchronized( Engine.class )
    {
      for( int i=0; entities!=null && i<entities.length; i++) {
        Entity e = entities[i];
        if( e != null ) {
          removeDocument( EngineManager.getDefault().getDocumentFromEntity(e) );
        }
      }
    }
  }

  public Entity getEntity()
  {
    return clusterEntity;
  }

  public void setEntity( Entity entity )
  {
    clusterEntity = entity;
  }

  public Iterator iterator()
  {
    // The iterator walks the live list, so changing the cluster while iterating may throw
    // ConcurrentModificationException.
    return list.iterator();
  }

  public void addDocument( EngineDocument d )
  {
    // Duplicate adds are ignored, so a document appears at most once.
    if( !list.contains(d) )
    {
      list.add(d);
    }
  }

  public void addDocuments( EngineDocument docs[] )
  {
    // docs must not be null, since unlike addEntities there is no null check.
    for( int i=0; i<docs.length; i++) {
      addDocument( docs[i] );
    }
  }

  public void removeDocument( EngineDocument d )
  {
    // Does nothing if the document is absent.
    list.remove(d);
  }

  public boolean containsDocument( EngineDocument d )
  {
    return list.contains(d);
  }


  public EngineDocument getDocument( int pos )
  {
    return (EngineDocument) list.get(pos);
  }

  public int size()
  {
    return list.size();
  }

  public String toString()
  {
    StringBuffer buf = new StringBuffer( "Cluster:"+getName()+"=[");
    for( int i=0; i<size(); i++)
    {
      EngineDocument d = (EngineDocument) list.get(i);
      buf.append( d.getName()+"," );
    }
    buf.append("]");
    return buf.toString();
  }

  private void trace( String msg )
  {
    Trace.println( getClass(), msg );
  }


}
