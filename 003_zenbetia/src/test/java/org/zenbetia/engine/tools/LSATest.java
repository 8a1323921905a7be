package org.zenbetia.engine.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LSATest {

    /** Two identical documents (columns 0 and 1) give a zero singular value, which must not be inverted. */
    @Test
    public void identicalDocumentsKeepTheSpaceToTheirRank() {
        LSA lsa = new LSA();
        lsa.recomputeSVD(new double[][] {{1, 1, 0}, {2, 2, 0}, {0, 0, 3}}, 3, 3);
        double[] twice = lsa.query(new double[] {1, 2, 0});
        double[] other = lsa.query(new double[] {0, 0, 3});
        assertEquals(2, twice.length);
        assertEquals(0.0, twice[0] * other[0] + twice[1] * other[1], 1e-9);
    }
}
