package org.zenbetia.engine.cluster;

import static org.junit.Assert.assertEquals;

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
}
