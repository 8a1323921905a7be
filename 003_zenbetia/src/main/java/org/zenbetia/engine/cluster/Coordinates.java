package org.zenbetia.engine.cluster;

import org.zenbetia.engine.tools.Assertion;
import org.zenbetia.kernel.EntityValue;

/**
 * Represents a document coordinates in a space.
 */
public class Coordinates implements EntityValue
{
  /**
   * Kept as passed, not copied, so later changes to the caller's array change this vector.
   */
  private double[] _coord;

  /**
   * Creates a new coordinate.
   */
  public Coordinates( double coord[] )
  {
    _coord = coord;
  }

  /**
   * Returns the similitude between 2 coordinate (this one and the one passed
   * in argument. This is the scalar product of the 2 vectors representing
   * each coordinate divided by the product of their norm, the ideal value is 1.0
   * 0.0 means the two vectors are at 90 degrees from each others, so no
   * similitude (they may share only unrelevant terms).
   * This measurement is also called "cosine".
   */
  public double getSimilarityTo( Coordinates v )
  {
    Assertion.check( v.size() == size() );
    double res = 0.0;
    for( int i=0; i<_coord.length; i++) {
      res += _coord[i]*v._coord[i];
    }
    // Example: [1,0] and [1,1] give 1 / (1 × √2) ≈ 0.707. A zero vector makes this 0/0, which is
    // NaN.
    return res / (length() * v.length() );
  }

  /**
   * Returns the norm of this vector.
   */
  public double length()
  {
    double res = 0;
    for( int i=0; i<_coord.length; i++) {
      res += _coord[i] * _coord[i];
    }
    return Math.sqrt(res);
  }

  /**
   * Retuns the distance on the 2 coordinates, computed in the square of the
   * distance between the 2 vectors. This is to avoid sqrt to be computed.
   */
  public double getDistanceTo( Coordinates v )
  {
    Assertion.check( v.size() == size() );
    double res = 0;
    for( int i=0; i<_coord.length; i++) {
      // Example: [1,2] and [4,6] give 9 + 16 = 25, the square of 5.
      res += (_coord[i] - v._coord[i])*(_coord[i] - v._coord[i]);
    }
    return res;
  }

  /**
   * Returns the dimension of this vector which is actually the size of
   * the LSA space of the current mamanger.
   */
  public int size()
  {
    // A null array counts as dimension 0.
    return (_coord != null) ? _coord.length : 0;
  }

  /**
   * Prints out this vector.
   */
  public String toString()
  {
    StringBuffer b = new StringBuffer("[");
    for( int i=0; i<size(); i++) {
      // Each value is followed by a comma, so two values print as "[1.0,2.0,]".
      b.append(_coord[i]+",");
    }
    b.append("]");
    return b.toString();
  }

}
