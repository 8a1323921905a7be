package org.zenbetia.engine.cluster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class EngineManagerTest {

    /** With fewer terms than documents the SVD is skipped; the last space must stay whole. */
    @Test
    public void skippedSvdKeepsTheSpaceForNewDocuments() {
        EngineManager em = EngineManager.getDefault();
        EngineDocument fruit = em.createEngineDocument("fruit", "fruit", "apple pear plum");
        em.createEngineDocument("traffic", "traffic", "car bus train");
        em.updateSpace();
        for (int i = 0; i < 6; i++) em.createEngineDocument("kiwi", "kiwi", "kiwi");
        em.updateSpace();
        EngineDocument again = em.createEngineDocument("again", "again", "apple pear plum");
        assertEquals(1.0, again.getSimilarityTo(fruit), 1e-9);
    }

    /** Documents made before there was a space and not registered when it was built have no coordinates. */
    @Test
    public void documentWithoutCoordinatesIsComparedInTheCurrentSpace() {
        EngineManager em = EngineManager.getDefault();
        EngineDocument late = em.createEngineDocument("late", "late", "apple pear plum");
        EngineDocument later = em.createEngineDocument("later", "later", "apple pear plum");
        em.removeEngineDocument(late);
        em.removeEngineDocument(later);
        EngineDocument fruit = em.createEngineDocument("fruit", "fruit", "apple pear plum");
        em.createEngineDocument("traffic", "traffic", "car bus train");
        em.updateSpace();
        assertEquals(0.0, fruit.getDistanceTo(late), 1e-9);
        assertEquals(1.0, fruit.getSimilarityTo(later), 1e-9);
    }

    /** A document that joined the cluster after it was registered has no mapping of its own. */
    @Test
    public void clusterJoinedAfterRegistrationIsRemoved() {
        EngineManager em = EngineManager.getDefault();
        EngineCluster cluster = em.createEngineCluster();
        EngineDocument first = em.createEngineDocument("first", "first", "apple pear plum");
        cluster.addDocument(first);
        em.addCluster(cluster);
        cluster.addDocument(em.createEngineDocument("joined", "joined", "apple pear plum"));
        em.removeCluster(cluster);
        assertFalse(em.isDocClustered(first));
        assertEquals(0, em.getClustersSize());
    }
}
