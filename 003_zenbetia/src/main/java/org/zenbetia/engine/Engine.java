/*
 * Fronts a shared EngineManager: it hands out clusters, runs query searches and finds entities
 * whose documents are similar to given ones. getDefault returns one static instance. Cluster
 * listing, adding, removing, search and similarity scans lock Engine.class, while the threshold
 * and filter accessors delegate without that lock. Serialization writes that instance, and reading
 * it back replaces the static one.
 */
package org.zenbetia.engine;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Iterator;

import org.zenbetia.engine.cluster.EngineCluster;
import org.zenbetia.engine.cluster.EngineDocument;
import org.zenbetia.engine.cluster.EngineManager;
import org.zenbetia.engine.filter.Filter;
import org.zenbetia.engine.tools.Assertion;
import org.zenbetia.engine.tools.Trace;
import org.zenbetia.kernel.Entity;
import org.zenbetia.kernel.EntityValue;

public class Engine implements ClusterManager, EntityValue {

    public static final String ENGINE_NAME = "engine-orukter";
    public static final String ENGINE_DOCUMENT = "engine-document";

    /**
     * Created at class load; readObject may replace it.
     */
    private static Engine _instance = new Engine();
    private final EngineManager em = EngineManager.getDefault();

    Engine() {
    }

    public static Engine getDefault() {
        return _instance;
    }

    public Cluster createCluster() {
        return em.createEngineCluster();
    }

    public Cluster[] getClusters() {
        synchronized (Engine.class){
            // Size and entries are read under one lock, so adds and removes made through this
            // class cannot slip in between.
            EngineCluster[] clusters = new EngineCluster[em.getClustersSize()];
            for (int i = 0; i < clusters.length; i++)
                clusters[i] = em.getCluster(i);
            return clusters;
        }
    }

    public void addClusters(Cluster clusters[]) {
        synchronized (Engine.class){
            for (int i = 0; i < clusters.length; i++)
                em.addCluster(clusters[i]);
        }
    }

    public void removeClusters(Cluster clusters[]) {
        synchronized (Engine.class){
            // Each element must be an EngineCluster, or the cast throws ClassCastException.
            for (int i = 0; i < clusters.length; i++)
                em.removeCluster((EngineCluster)clusters[i]);
        }
    }

    public double getSimilarityThreshold() {
        return em.getSimilarityThreshold();
    }

    public void setSimilarityThreshold(double threshold) {
        em.setSimilarityThreshold(threshold);
    }

    public Filter getFilter() {
        return em.getFilter();
    }

    public void setFilter(Filter filter) {
        em.setFilter(filter);
    }

    public Entity[] search(String[] query) {
        synchronized (Engine.class) {
            EngineCluster cluster = em.search(query);
            // Documents are converted to their entities in the result cluster's index order.
            Entity[] entities = new Entity[cluster.size()];
            for (int i = 0; i < entities.length; i++)
                entities[i] = cluster.getDocument(i).getEntity();
            return entities;
        }
    }

    public Entity[] findSimilair(Entity[] entities, double lb) {
        // lb must lie in (0, 1]. A document is kept only if its similarity is strictly above lb:
        // with lb 0.5, a similarity of 0.5 is dropped and 0.51 is kept.
        Assertion.check(0 < lb && lb <= 1);
        // collects the entities of all documents whose similarity to one of the given entities exceeds lb
        Cluster cluster = Engine.getDefault().createCluster();
        synchronized (Engine.class) {
            // A null array or null elements are skipped; each remaining entity is compared with
            // every document the manager holds.
            for (int i = 0; entities != null && i < entities.length; i++) {
                if (entities[i] != null) {
                    EngineDocument target = em.getDocumentFromEntity(entities[i]);

                    Iterator it = em.getDocuments();
                    while (it.hasNext()) {
                        EngineDocument test = (EngineDocument) it.next();
                        if (target.getSimilarityTo(test) > lb)
                            cluster.addEntities(new Entity[]{test.getEntity()});
                    }
                }
            }
        }
        return cluster.getEntities();
    }

    private void writeObject(ObjectOutputStream s) throws IOException {
        // Only the default instance may be serialized; it is written after the default fields and
        // must be read back in the same order.
        Assertion.check(this == getDefault());
        s.defaultWriteObject();
        s.writeObject(_instance);
        trace("engine serialized");
    }

    private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
        s.defaultReadObject();
        // Replaces the shared instance, so getDefault returns the deserialized engine afterwards.
        _instance = (Engine) s.readObject();
        trace("engine deserialized");
    }

    private void trace(String info) {
        Trace.println(getClass(), info);
    }

}
