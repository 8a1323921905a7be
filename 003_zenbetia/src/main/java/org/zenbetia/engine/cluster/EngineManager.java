package org.zenbetia.engine.cluster;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import org.zenbetia.constraint.NameEqualsConstraint;
import org.zenbetia.engine.Cluster;
import org.zenbetia.engine.EngineException;
import org.zenbetia.engine.filter.CompositeFilter;
import org.zenbetia.engine.filter.DetWordFilter;
import org.zenbetia.engine.filter.Filter;
import org.zenbetia.engine.filter.FrequencyFilter;
import org.zenbetia.engine.filter.HTMLFilter;
import org.zenbetia.engine.filter.StopWordFilter;
import org.zenbetia.engine.filter.WeightedWord;
import org.zenbetia.engine.filter.WeightedWordList;
import org.zenbetia.engine.tools.Assertion;
import org.zenbetia.engine.tools.LSA;
import org.zenbetia.engine.tools.Trace;
import org.zenbetia.exception.DataManagerException;
import org.zenbetia.kernel.Entity;
import org.zenbetia.kernel.EntityValue;

/**
 * Singleton managing the engine documents, the clusters and the LSA space
 * used to compute document coordinates.
 */
public class EngineManager implements EntityValue
{

  private List _clusters = new Vector(100,100);

  private List _docs = new Vector(100,100);

  /**
   * Maps each document to the list of clusters it belongs to.
   */
  private Map _dosc2clusters = new Hashtable();



  private Filter _filter;

  /**
   * Valid range is (0, 1], enforced by setSimilarityThreshold.
   */
  private double _similarityThreshold = LSA.SIMILARITY_THRESHOLD;

  private LSA _lsa = new LSA();
  /**
   * Rebuilt together by updateSpace; position i in _lsaTerms holds the term whose index is i.
   */
  private List _lsaTerms;
  private Map _lsaTerm2index;

  // singleton instance
  private static EngineManager _instance = new EngineManager();


  /**
   * Creates a new engine manager.
   * The instance created there must be singleton, so don't define any
   * constructor. Use EngineManager.getDefault(); instead.
   */
  protected EngineManager()
  {
    CompositeFilter bag = new CompositeFilter();
    bag.addFilter(new HTMLFilter() );
    bag.addFilter(new DetWordFilter() );
    bag.addFilter(new StopWordFilter() );
    bag.addFilter(new FrequencyFilter() );
    _filter = bag;

  }

  /**
   * Returns the default manager.
   */
  public static EngineManager getDefault()
  {
    return _instance;
  }

  /**
   * Creates a new cluster.
   */
  public EngineCluster createEngineCluster()
  {
    return new EngineCluster();
  }

  /**
   * Creates a new document.
   */
  public EngineDocument createEngineDocument( String name, String url, String content, Entity en )
  {
    // The document computes its word list and coordinates in its constructor, before it is
    // registered.
    EngineDocument d = new EngineDocument( name, url, content, en );
    addEngineDocument(d);
    return d;
  }

  /**
   * Creates a new document.
   */
  public EngineDocument createEngineDocument( String name, String url, String content )
  {
    EngineDocument e = new EngineDocument( name, url, content );
    addEngineDocument(e);
    return e;
  }

  /**
   * Creates a document from the file at the given path; name and url are
   * derived from the path.
   */
  public EngineDocument createEngineDocument( String path )
    throws java.io.IOException
  {
    StringBuffer buf = new StringBuffer();
    BufferedReader in = new BufferedReader(new FileReader(path));
    String line = null;
    try {
      while( (line = in.readLine()) != null ) {
        // readLine drops line endings. Each line gets "\n" back, so non-empty content always ends
        // with one.
        buf.append(line+"\n");
      }
    } finally {
      in.close();
    }
    // Example: "/data/a.txt" gives "a.txt". With no '/', lastIndexOf returns -1 and the whole path
    // becomes the name.
    String name = path.substring(path.lastIndexOf('/')+1);
    String url = "file:"+path;
    String content = buf.toString();
    EngineDocument d = new EngineDocument( name, url, content );
    addEngineDocument(d);
    return d;
  }

  /**
   * Returns the engine document from this DataManager's entity, or null if
   * no engine document is associated to it.
   * @throws EngineException if the entity attributes could not be read
   */
  public EngineDocument getDocumentFromEntity( Entity e )
  {
    Object attr = null;
    try
    {
      // Only the first engine-document attribute is used.
      Entity[] res = e.getAttributes( new NameEqualsConstraint("engine-document") );
      if( res == null || res.length==0 ) {
        return null; // means no more engine document is associated to this entity
      } else
      {
        EngineDocument d = (EngineDocument) res[0].getValue();
        Assertion.check(d!=null);
        return d;
      }
    }catch( DataManagerException exc )
    {
      // Wraps the checked DataManagerException into EngineException.
      throw new EngineException("removeEntities exception:"+exc);
    }
  }

  /**
   * Register the given document.
   */
  public void addEngineDocument( EngineDocument doc )
  {
    if( !_docs.contains(doc) )
    {
      _docs.add(doc);
    }
  }

  /**
   * Erase the given document.
   */
  public void removeEngineDocument( EngineDocument doc )
  {
    _docs.remove(doc);
  }

  /**
   * Register the given cluster.
   */
  public void addCluster( Cluster cl )
  {
    EngineCluster c = (EngineCluster)cl;
    if( !_clusters.contains(c) ) {
      _clusters.add(c);
    }
    // add to docs/clusters
    for( Iterator it=c.iterator(); it.hasNext(); )
    {
      EngineDocument d = (EngineDocument)(it.next());
      // The map reflects membership at this moment; documents added to the cluster later are
      // mapped by registering the cluster again.
      List col = (List) _dosc2clusters.get(d);
      if( col == null) {
        col = new Vector();
        _dosc2clusters.put( d, col );
      }
      if( !col.contains(c) ) {
        col.add(c);
      }
      // Members are also registered as documents, so updateSpace includes them.
      addEngineDocument(d);
    }
  }

  /**
   * Erase the given cluster.
   */
  public void removeCluster( EngineCluster cl )
  {
    _clusters.remove(cl);
    // remove from docs/clusters
    for( Iterator it=cl.iterator(); it.hasNext(); )
    {
      EngineDocument d = (EngineDocument)it.next();
      // A document added to the cluster after its registration has no list and is skipped.
      List col = (List) _dosc2clusters.get(d);
      if( col != null && col.contains(cl) ) {
        col.remove(cl);
      }
      // Empty lists are dropped, so isDocClustered, which only tests presence, turns false once no
      // registered cluster holds the document.
      if( col != null && col.isEmpty() ) {
        _dosc2clusters.remove(d);
      }
    }
  }

  /**
   * Returns all clusters iterator.
   */
  public Iterator getClusters()
  {
    return _clusters.iterator();
  }

  /**
   * Returns the cluster at the given position (index).
   */
  public EngineCluster getCluster( int i )
  {
    return (EngineCluster)_clusters.get(i);
  }

  /**
   * Returns the number of registered clusters.
   * @see #getCluster( int )
   */
  public int getClustersSize()
  {
    return _clusters.size();
  }

  /**
   * Returns the number of registered documents.
   */
  public int getDocumentsSize()
  {
    return _docs.size();
  }

  /**
   * Returns all registered documents.
   */
  public Iterator getDocuments()
  {
    return _docs.iterator();
  }

  /**
   * Returns true if the given document is a member of at least one
   * registered cluster.
   */
  public boolean isDocClustered( EngineDocument doc )
  {
    return _dosc2clusters.get(doc)!=null;
  }

  public double getSimilarityThreshold()
  {
    return _similarityThreshold;
  }

  public void setSimilarityThreshold( double val )
  {
    // Range is (0, 1]; 0 itself is refused.
    Assertion.check( val > 0.0 );
    Assertion.check( val <= 1.0 );
    _similarityThreshold = val;
  }

  public Filter getFilter()
  {
    return _filter;
  }

  /**
   * Registers a new filter. Note that registereing a new filter make all
   * document weigthed word list and coordinates being computed again.
   */
  public void setFilter( Filter filter )
  {
    // The new filter must be in place before documents refilter. Each document refilters before
    // recomputing coordinates, since coordinates come from the word list. The LSA space is not
    // rebuilt here, so coordinates still use the terms from the last updateSpace.
    _filter = filter;
    for( int i=0; i<_docs.size(); i++) {
      EngineDocument doc = (EngineDocument) _docs.get(i);
      doc.updateFiltering();
      doc.updateCoord();
    }
  }

  /**
   * Returns the clusters a document belongs to. Empty if it is not
   * associated to any cluster.
   */
  public EngineCluster[] getClustersFromDoc( EngineDocument doc )
  {
    EngineCluster[] clusters = new EngineCluster[0];
    if( _dosc2clusters.get(doc)!=null ) {
      List col = (List)_dosc2clusters.get(doc);
      if( col != null ) {
        // The empty typed array lets toArray return an EngineCluster[] of the list's length.
        clusters = (EngineCluster[]) col.toArray(clusters);
        Assertion.check( clusters.length == col.size() );
      }
    }
    return clusters;
  }

  /**
   * Returns all documents from a directory ending with given extension.
   */
  public EngineDocument[] readDocuments( String base, final String ext )
    throws java.io.IOException
  {
    // Only names ending with ext are kept. list returns null when base is not a readable
    // directory, and the loop then sees no files.
    String[] files = new java.io.File(base).list( new FilenameFilter(){
      public boolean accept( File f, String n) {
        return n.endsWith(ext);
      }
    });
    Vector v = new Vector();
    for( int i=0; files!=null && i<files.length; i++) {
      // base is joined to the name as is, so it must end with a separator: "docs/" and "a.txt"
      // give "docs/a.txt".
      v.addElement( createEngineDocument(base+files[i]) );
    }
    EngineDocument[] res = new EngineDocument[v.size()];
    for( int i=0; i<res.length; i++) {
      res[i] = (EngineDocument) v.elementAt(i);
    }
    return res;
  }


  /**
   * Search for a query.
   */
  public EngineCluster search( String[] q )
  {
    // The result cluster is not registered with this manager.
    EngineCluster cl = new EngineCluster();
    for( int i=0; i<_docs.size(); i++) {
      EngineDocument doc = (EngineDocument) _docs.get(i);
      WeightedWordList ww = doc.getWeightedWordList();
      for( int j=0; j<q.length; j++) {
        // A document matches when any query term is an exact key of its word list; break keeps it
        // from being added twice.
        if( ww.get(q[j]) != null ) {
          cl.addDocument(doc);
          break;
        }
      }
    }
    return cl;
  }

  // LSA processing

  /**
   * Launches LSA algoritham. This must be called is
   * if order to fill document coordinates.
   */
  public synchronized void updateSpace()
  {
    int countDoc = _docs.size();
    trace( "update space called countDoc="+countDoc );
    // With no documents the previous space is kept.
    if( countDoc == 0 )
    {
      return;
    }
    Map oldTerm2index = _lsaTerm2index;
    List oldTerms = _lsaTerms;
    _lsaTerm2index = new TreeMap(); 
    _lsaTerms = new Vector();

    int countTerm = 0;
    // Terms get indexes in first-seen order, walking documents in registration order.
    for( int i=0; i<countDoc; i++) {
      EngineDocument doc = (EngineDocument) _docs.get(i);
      WeightedWordList ww = doc.getWeightedWordList();
      for( Iterator it=ww.values().iterator(); it.hasNext(); )
      {
	 WeightedWord w = (WeightedWord) it.next();
	 String key = w.getWord();
	 Integer c = (Integer) _lsaTerm2index.get(key);
	 if( c == null ) {
	    c = new Integer(countTerm++);
            _lsaTerm2index.put( key, c );
	    _lsaTerms.add(key);
	 }
      }
    }
    Assertion.check( _lsaTerms.size()==countTerm );
    trace( "updateSpace has countTerm="+countTerm+" countDoc="+countDoc );
    // SVD runs only with at least as many terms as documents. Otherwise the previous term list
    // and index are kept with the previous SVD, and documents keep their coordinates.
    if( countTerm >= countDoc )
    {
      // Rows are terms and columns are documents: cell (i, j) is the weight of term i in document
      // j, or 0.0 when absent.
      double[][] matrix = new double[countTerm][];
      for( int i=0; i<countTerm; i++) {
        String key = (String) _lsaTerms.get(i);
        Assertion.check( _lsaTerm2index.get(key).equals(new Integer(i) ) );
	matrix[i] = new double[countDoc];
	for( int j=0; j<countDoc; j++) {
          EngineDocument doc = (EngineDocument) _docs.get(j);
	  WeightedWord word = (WeightedWord) doc.getWeightedWordList().get(key);
	  if( word != null ) {
	    Assertion.check( word.getWeight() != 0.0 );
	    matrix[i][j] = word.getWeight();
	  } else {
	    matrix[i][j] = 0.0;
	  }
	}
      }
      // Integer division: 90 documents give 3 dimensions, and fewer than 30 give 0.
      _lsa.setDimensions( (countDoc/30) );
      _lsa.recomputeSVD( matrix, countTerm, countDoc );
      // update all documents coords
      for( int i=0; i<countDoc; i++) {
        ((EngineDocument)_docs.get(i)).updateCoord();
      }
    } else {
      _lsaTerm2index = oldTerm2index;
      _lsaTerms = oldTerms;
    }
  }

  /**
   * Computes coordinates for the given weighted word list.
   */
  public synchronized Coordinates computeCoord( WeightedWordList ww )
  {
    // Null until updateSpace has found at least one term.
    if( _lsaTerms == null || _lsaTerms.size() == 0 ) {
      return null;
    }
    // One slot per term, in index order. Words outside the space are dropped, and terms absent
    // from ww stay 0.0.
    double[] coord = new double[_lsaTerms.size()];
    Assertion.check( coord[0] == 0.0 );
    for( Iterator it=ww.values().iterator(); it.hasNext(); )
    {
       WeightedWord w = (WeightedWord) it.next();
       String key = w.getWord();
       Integer i = (Integer) _lsaTerm2index.get(key);
       if( i != null ) {
         coord[i.intValue()] = w.getWeight();
       }
    }
    // The coordinates hold the projected vector, not the raw term weights.
    coord = _lsa.query(coord);
    return  new Coordinates(coord);
  }


  /**
   * Serialize the instance of the manager
   */
  private void writeObject( java.io.ObjectOutputStream out )
    throws java.io.IOException
  {
    // Stream order is default fields, then the singleton; readObject reads in the same order.
    out.defaultWriteObject();
    // serialize manager instance
    out.writeObject(_instance);
    trace( "engine manager serialized" );
  }

  /**
   * un-Serialize the instance of the singleton manager
   */
  private void readObject( java.io.ObjectInputStream in )
    throws java.io.IOException, java.lang.ClassNotFoundException
  {
    in.defaultReadObject();
    // singleton; deserialize instance
    _instance = (EngineManager)in.readObject();
    trace( "engine manager deserialized" );
  }


  private void trace( String msg )
  {
    Trace.println( getClass(), msg );
  }


}
