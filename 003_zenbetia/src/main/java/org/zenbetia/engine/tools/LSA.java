package org.zenbetia.engine.tools;

import Jama.Matrix;
import Jama.SingularValueDecomposition;

import java.text.DecimalFormat;

import org.zenbetia.kernel.EntityValue;

/**
*  LSA technique used to compute query expansion vector.
*
*/


public class LSA
implements EntityValue

{

    public static final double SIMILARITY_THRESHOLD = 0.95;

    private static final boolean PRINTING = false;

    // Printing of intermediate matrices is disabled.
    private static void print(String s, Matrix M) {
    }// print


    ////////////////////////////////////////////////////////////////////////////
    // PRIVATE; INSTANCE DATA FIELDS
	//
    /**
     * Set of projection vectors Q
     */
    private Matrix Q;

    /**
     * Maximum number of expanded terms.
     */
    private int maxDimension = 4;

    /**
     * double formatter (for printing only)
     */
    private static DecimalFormat fmt =
    new DecimalFormat("0.00000000000000000E0");


    ////////////////////////////////////////////////////////////////////////////
    // PUBLIC; INSTANCE METHODS
	//

    /** Creates a query expansion vector for the query given in parameter 'terms'.
     *	The query is projected using the vectors contained in the matrix Q (SVD matrix):
     *	  result = terms * Q
     *	If no Q matrix has been computed yet, the terms are returned unchanged.
	 *<strong class="src">@param</strong>   terms double[]
	 *<strong class="src">@return</strong>  double[]
	 *<strong class="src">@require</strong> terms != null
	 *<strong class="src">@require</strong> terms.length == number of rows of Q
	 */
    public double[] query(double[] terms)
    {
        // no space documents exists
        if (Q == null)
            return terms;

        // These checks come after the null-Q return, so until recomputeSVD has run, any terms,
        // even null, are returned as they are.
        Assertion.check(terms != null);
        // terms is a 1 x m row and Q is m x (maxSize+1), so the result has maxSize+1 values; with
        // m=50 and maxDimension 4 that is 4 values.
        Assertion.check(terms.length == Q.getRowDimension());

        // make query (1 x row) matrix using set of term values
        Matrix mTerms = new Matrix(terms, 1);
        print("query terms=", mTerms);

        // Project query terms onto every vector in pseudo document space,
		// to compute new query to be added to users' true query.
        // Compute matrix multiplication of query with space documents.
        Matrix mQ = mTerms.times(Q);
        print("query mQ=", mQ);

        // return query results as set of real values
        double[] reult = mQ.getColumnPackedCopy();
        // A column-packed copy of a 1 x k matrix holds the same k values in the same order as its
        // single row.
        print("query reult=", new Matrix(reult, 1));
        return reult;

    }


    /**
     * Replaces Q using an m x n input matrix. Calls to query made after this one project onto the
     * new space, and their terms length must equal m.
     */
    public void recomputeSVD(double[][] mInput, int m, int n)
    {

        // check matrix array
        Assertion.check(m > 0);
        // The SVD used here expects at least as many rows as columns, hence m >= n.
        Assertion.check(n > 0);

        // the input (X) matrix (m x n)
        Assertion.check(m >= n);
        Assertion.check(mInput.length == m);
        Assertion.check(mInput[0].length == n);

        // Computes the singular value decomposition of the mInput-matrix
        // X == U * S * V.transpose
        Matrix X = new Matrix(mInput, m, n);
        SingularValueDecomposition svd = X.svd();

        // The dimension of result space for SVD is limited by maxDimension and by the rank, so
        // that no zero singular value (e.g. from two identical documents) is inverted
        int maxRows = svd.rank() - 1;
        // maxSize is the last column index kept, not a count. With maxDimension 4 and a rank of
        // 10, min(3, 9) = 3 keeps columns 0..3. With rank 2 only columns 0..1 are kept.
        int maxSize = Math.min(maxDimension - 1, maxRows);
        // Goes to stderr on every recompute, regardless of PRINTING.
        System.err.println("m="	 + m +
               			   " n="	 + n +
		                   " maxSize=" + maxSize +
    	                   " S size=" + (svd.getS().getColumnDimension()-1));

        // The first maxSize+1 column vectors of U represent the pseudo space.
        // The upper left (maxSize+1) x (maxSize+1) subset of S holds the scores for the pseudo space.
        // Q is the selected U vectors scaled by the inverse of the selected S scores.
        // The sub matrix index ranges are inclusive on both ends.

        Matrix aU = svd.getU().getMatrix(0, svd.getU().getRowDimension()-1, 0, maxSize);
        print("recomputeSVD U=", aU);

        // S is diagonal, so this square block is diagonal too, and its inverse holds the
        // reciprocals of the kept singular values.
        Matrix aS = svd.getS().getMatrix(0, maxSize, 0, maxSize);
        print("recomputeSVD S=", aS);

        Matrix aSInverse = aS.inverse();
        // Q keeps U's m rows, and each of its columns is a U column divided by its singular value.
        Q = aU.times(aSInverse);
        print("recomputeSVD Q=", Q);
    }//recompute

	/**
	 * Clamped to [4, 100]: 2 becomes 4 and 250 becomes 100. Only the next recomputeSVD uses it;
	 * the current Q is left unchanged.
	 */
	public void setDimensions(int dimension) {
		 // hard code the minimum and maximum dimensions:
		 // Min 4
		 // Max 100
	     maxDimension = Math.max(4, Math.min(100, dimension));
	}

}// class LSA
