package org.zenbetia.engine.cluster;

import org.zenbetia.engine.filter.WeightedWordList;
import org.zenbetia.kernel.Entity;
import org.zenbetia.kernel.EntityValue;

/**
 * Represents a document that can be clustered by the engine.
 */
public class EngineDocument implements EntityValue
{

  private String name;

  private String url;

  private String content;

  private WeightedWordList wwl;

  /**
   * Null while the manager's LSA space has no terms.
   */
  private Coordinates _coord;

  private Entity associatedEntity;


  EngineDocument( String name, String url, String content, Entity entity )
  {
    this(name,url,content);
    this.associatedEntity = entity;
  }

  /**
   * The word list must be built before the coordinates, since updateCoord reads it.
   */
  EngineDocument( String name, String url, String content )
  {
    this.name = name;
    this.url = url;
    this.content = content;

    // filter for words and phrases
    updateFiltering();

    // compute coordinates
    updateCoord();
  }

  /*
   * Returns the coordinate in the filtered space.
   * @see EngineDocument#getWeightedWordList()
   */
  public synchronized Coordinates getCoordinates()
  {
    return _coord;
  }


  /**
   * Computes the square of the distance between the 2 vector that may be
   * of different dimension.
   */
  public synchronized double getDistanceTo( EngineDocument doc )
  {
    // Stays 0.0 when either document has no coordinates.
    double res = 0.0;
    if( _coord != null )
    {
      // Sizes differ, or the other has none, when the space changed after one of the two was
      // computed. Both are then recomputed against the current space before comparing.
      if( doc.getCoordinates()==null || _coord.size()!=doc.getCoordinates().size() ) {
        updateCoord();
	doc.updateCoord();
      }
      if( _coord != null && doc.getCoordinates() != null )
        res = _coord.getDistanceTo(doc.getCoordinates());
    }
    return res;
  }

  /**
   * Returns the datamanager entity associated to this document (if any).
   */
  public Entity getEntity()
  {
    return associatedEntity;
  }



  /**
   * Computes the degree of similitude between 2 documents.
   * @return 0.0 if completely diferent, 1.0 if totally similar (equivalent)
   */
  public synchronized double getSimilarityTo( EngineDocument doc )
  {
    double res = 0.0;
    if( _coord != null )
    {
      if( doc.getCoordinates()==null || _coord.size()!=doc.getCoordinates().size() ) {
        updateCoord();
	doc.updateCoord();
      }
      if( _coord != null && doc.getCoordinates() != null )
        res = _coord.getSimilarityTo(doc.getCoordinates());
    }
    return res;
  }

  public String getName()
  {
    return name;
  }

  public String getUrl()
  {
    return url;
  }

  public String getContent()
  {
    return content;
  }

  public WeightedWordList getWeightedWordList()
  {
    return wwl;
  }

  /**
   * Recomputes the weighted word list with the manager's current filter.
   */
  public synchronized void updateFiltering()
  {
    wwl = (WeightedWordList) EngineManager.getDefault().getFilter().process(content);
  }

  /**
   * Recomputes the coordinates from the weighted word list.
   */
  public synchronized void updateCoord()
  {
    // Depends on the last updateSpace; null if that found no terms.
    _coord = EngineManager.getDefault().computeCoord(wwl);
  }

  public String toString()
  {
    return name;
  }
}
