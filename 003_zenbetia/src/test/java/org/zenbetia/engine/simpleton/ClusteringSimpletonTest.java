/*
 * Checks the clustering simpleton on six short documents: two pairs that share five words each and
 * two documents that share none. Setup registers the simpleton, waits until its subscription shows
 * in the pool, posts all documents as DocumentDownloadedEvents and polls the pool until four
 * engine-cluster entities exist. The resulting cluster membership is kept in a static set that the
 * tests read. One test compares that membership, one queries the engine by words, and one checks
 * the engine manager's document-to-cluster mapping directly.
 */
package org.zenbetia.engine.simpleton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.zenbetia.constraint.EventTypeIsConstraint;
import org.zenbetia.constraint.NameContainsConstraint;
import org.zenbetia.engine.Engine;
import org.zenbetia.engine.cluster.EngineCluster;
import org.zenbetia.engine.cluster.EngineManager;
import org.zenbetia.event.DataManagerEvent;
import org.zenbetia.event.DocumentDownloadedEvent;
import org.zenbetia.event.SubscribeEvent;
import org.zenbetia.kernel.Entity;
import org.zenbetia.kernel.EventHandler;
import org.zenbetia.kernel.OnKernel;
import org.zenbetia.kernel.Pool;
import org.zenbetia.kernel.WorkerRegistry;
import org.zenbetia.passiveentityvalue.StringEntityValue;

/**
 * Documents posted to the pool while the simpleton runs end up in engine-cluster-Cn entities.
 * The simpleton reclusters every 10 s, so all tests share one run.
 */
public class ClusteringSimpletonTest {

    /**
     * Each row holds a name and a text; stock1 and stock2, and likewise rain1 and rain2, differ in
     * one word, while football and cooking share no word with any other document.
     */
    static final String[][] DOCUMENTS = {
        {"stock1", "stock market shares prices rose today"},
        {"stock2", "stock market shares prices fell today"},
        {"rain1", "rain storm weather forecast cold wind"},
        {"rain2", "rain storm weather forecast cold snow"},
        {"football", "football match goal team players won"},
        {"cooking", "cooking recipe oven bread flour butter"},
    };

    /**
     * A raw set of strings such as "[rain1, rain2]", sorted so the comparison below does not
     * depend on the order the pool returns.
     */
    static final Set clusters = new TreeSet();

    @BeforeClass
    public static void postDocumentsToTheRunningSimpleton() throws Exception {
        final ClusteringSimpleton simpleton = new ClusteringSimpleton();
        // Released when a SubscribeEvent names this simpleton, so the documents are posted only
        // after it has subscribed to the pool.
        final CountDownLatch subscribed = new CountDownLatch(1);
        OnKernel.run(new OnKernel.Job() {
            public void run() throws Exception {
                Pool.getDefaultPool().subscribe(new EventHandler() {
                    public void handle(DataManagerEvent event) {
                        if (((SubscribeEvent) event).getEventHandler() == simpleton) subscribed.countDown();
                    }
                }, new EventTypeIsConstraint(SubscribeEvent.class));
            }
        });
        WorkerRegistry.getInstance().register(simpleton);
        assertTrue(subscribed.await(10, TimeUnit.SECONDS));
        OnKernel.run(new OnKernel.Job() {
            public void run() throws Exception {
                Pool pool = Pool.getDefaultPool();
                for (int i = 0; i < DOCUMENTS.length; i++) {
                    Entity document = Entity.create(DOCUMENTS[i][0]);
                    document.setValue(new StringEntityValue(DOCUMENTS[i][1]));
                    pool.add(new DocumentDownloadedEvent(pool, document));
                }
            }
        });
        // Polls every 500 ms for up to 40 seconds and stops as soon as four clusters are seen; the
        // set is rebuilt from scratch on each poll, so it reflects only the last search.
        for (long end = System.currentTimeMillis() + 40000; clusters.size() < 4 && System.currentTimeMillis() < end; ) {
            Thread.sleep(500);
            OnKernel.run(new OnKernel.Job() {
                public void run() throws Exception {
                    clusters.clear();
                    Entity[] found = Pool.getDefaultPool().search(new NameContainsConstraint("engine-cluster-C"));
                    for (int i = 0; i < found.length; i++) {
                        // The entity's value is the EngineCluster itself, and the names of its
                        // member entities are gathered into a sorted set.
                        Entity[] members = ((EngineCluster) found[i].getValue()).getEntities();
                        Set names = new TreeSet();
                        for (int j = 0; j < members.length; j++) names.add(members[j].getName());
                        clusters.add(names.toString());
                    }
                }
            });
        }
    }

    @Test
    public void similarDocumentsShareAClusterEntity() {
        // The sorted set orders its strings as "[c..." before "[f..." before "[r..." before
        // "[s...".
        assertEquals("[[cooking], [football], [rain1, rain2], [stock1, stock2]]", clusters.toString());
    }

    @Test
    public void engineSearchFindsDocumentsByTheirWords() throws Exception {
        OnKernel.run(new OnKernel.Job() {
            public void run() throws Exception {
                // A document matches if it holds any of the words: "weather" finds the two rain
                // documents and "goal" finds the football one.
                Entity[] found = Engine.getDefault().search(new String[] {"weather", "goal"});
                Set names = new TreeSet();
                for (int i = 0; i < found.length; i++) names.add(found[i].getName());
                assertEquals("[football, rain1, rain2]", names.toString());
            }
        });
    }

    /** The second document of a pair joins the first one's cluster through addDocument. */
    @Test
    public void documentsJoiningAClusterAreMappedToIt() {
        EngineManager em = EngineManager.getDefault();
        // Reads the manager outside the kernel threads, holding the Engine.class monitor for the
        // whole walk so the count and the mappings are read under one lock.
        synchronized (Engine.class) {
            for (int i = 0; i < em.getClustersSize(); i++) {
                EngineCluster cluster = em.getCluster(i);
                for (int j = 0; j < cluster.size(); j++) {
                    // Every member of a cluster must map back to exactly that one cluster; the
                    // cluster's text serves as the failure message.
                    assertEquals(cluster + "", Arrays.asList(new Object[] {cluster}),
                            Arrays.asList(em.getClustersFromDoc(cluster.getDocument(j))));
                }
            }
            assertEquals(4, em.getClustersSize());
        }
    }
}
