package org.zenbetia.engine.simpleton;

import java.util.Iterator;

import org.zenbetia.constraint.EventTypeIsConstraint;
import org.zenbetia.constraint.NameContainsConstraint;
import org.zenbetia.constraint.NameEqualsConstraint;
import org.zenbetia.engine.Engine;
import org.zenbetia.engine.cluster.EngineCluster;
import org.zenbetia.engine.cluster.EngineDocument;
import org.zenbetia.engine.cluster.EngineManager;
import org.zenbetia.engine.tools.Assertion;
import org.zenbetia.engine.tools.Trace;
import org.zenbetia.event.DataManagerEvent;
import org.zenbetia.event.DocumentDownloadedEvent;
import org.zenbetia.event.EngineClusterCreatedEvent;
import org.zenbetia.event.EngineClusteredEntityEvent;
import org.zenbetia.exception.DataManagerException;
import org.zenbetia.kernel.Entity;
import org.zenbetia.kernel.EntityValue;
import org.zenbetia.kernel.EventHandler;
import org.zenbetia.kernel.Pool;
import org.zenbetia.kernel.Simpleton;
import org.zenbetia.tools.Debug;
import org.zenbetia.tools.Information;

/**
 * Turns each downloaded document into an engine document, and in a background loop groups
 * unclustered documents into clusters.
 */
public class ClusteringSimpleton extends Simpleton implements EventHandler {

    /**
     * Static, so numbering is shared by all instances; both counters start at zero on each run,
     * and process carries countCluster on from the clusters of a restored engine.
     */
    private static int countDoc = 0;
    private static int countCluster = 0;

    /**
     * A document joins every cluster of each already-clustered document whose similarity exceeds
     * the threshold; only if there is none does it get a new cluster of its own.
     */
    private void clusterize(EngineDocument engineDocument) throws DataManagerException {
        Entity documentEntity = engineDocument.getEntity();
        Pool pool = Pool.getDefaultPool();
        EngineManager em = EngineManager.getDefault();

        EngineCluster cluster = em.createEngineCluster();
        //put this document inside for start
        cluster.addDocument(engineDocument);
        //iterate over all documents inside engine
        Iterator enginedocuments = em.getDocuments();

        while(enginedocuments.hasNext()) {
            EngineDocument nextDocument = (EngineDocument) enginedocuments.next();
            //calculate similarity of each document to this
            if( engineDocument.getSimilarityTo(nextDocument) >
                em.getSimilarityThreshold()  &&
                em.isDocClustered( nextDocument ) ) {
                //it is similar enough and other document it belong to a cluster !
                if ( cluster != null ) {
                    //remove cluster created by default for this document
                    cluster = null;
                }

                EngineCluster[] clusters_for_doc = em.getClustersFromDoc(nextDocument);

                //add current doc. to each cluster to which 
                //the similiar document belongs to

                Assertion.check( clusters_for_doc.length >= 0);
                for (int i=0; i < clusters_for_doc.length; i++) {

                    // Prevents adding the document twice when several similar documents share a
                    // cluster.
                    if ( clusters_for_doc[i].containsDocument(engineDocument) == false) {
                        //do not attach the same document to the same cluster again
                        clusters_for_doc[i].addDocument(engineDocument);
                        em.addCluster(clusters_for_doc[i]);

                        Entity clusterEntity = clusters_for_doc[i].getEntity();

                        //now attach document entity to the cluster entity
                        clusterEntity.attach(documentEntity);

                        //add cluster event to pool (to notify reingeneering system)
                        pool.add( new EngineClusteredEntityEvent(pool,
                            documentEntity, clusterEntity));
                    } //already inside

                } //for clusters

            } //nextDocument.getSimilarityTo()

        } //while next document

        // Names run C1, C2, ... in creation order, giving entities such as "engine-cluster-C1".
        // The created event is posted last, after the documents are attached.
        if ( cluster != null) {
            //the new cluster was created
            //put it inside engine manager
            cluster.setName("C"+(++countCluster));

            Entity clusterEntity = Entity.create("engine-cluster-"+cluster.getName());

            cluster.setEntity(clusterEntity);

            em.addCluster(cluster);

            clusterEntity.setValue(cluster);

            //now add this cluster to the pool
            pool.add(clusterEntity);

            //iterate over and add all the documents to the cluster

            Iterator iter = cluster.iterator();

            // Attaches every document the cluster holds, which includes the triggering one.
            while( iter.hasNext() ) {
                EngineDocument doc = (EngineDocument) iter.next();
                Entity docEntity = doc.getEntity();

                //now attach document entity to the cluster entity
                clusterEntity.attach(docEntity);
            }

            //notify reengeneering subsystem
            pool.add( new EngineClusterCreatedEvent(pool, clusterEntity) );
        }

    }

    public Information getInformation () {

        String[] authors = { "Jordan Miller" };

        return (new Information(
            "2-ClusteringSimpleton",
            "short",
            "long",
            "1.0", authors ) );
    }

    /**
     * Also takes the Engine class lock that the reclustering pass uses, so document creation and
     * reclustering do not overlap.
     */
    public synchronized void handle(DataManagerEvent dme) {
        synchronized(Engine.class) {
            try {
                Pool pool = Pool.getDefaultPool();
                // The cast relies on the subscription in process, which only admits
                // DocumentDownloadedEvent.
                Entity entity = ((DocumentDownloadedEvent)dme).getEntity();
                pool.add(entity);
                String name = entity.getName();
                String location = "engine://"+name+"/"+(++countDoc);
                Entity[] locationEntities = entity.getAttributes (new NameEqualsConstraint("content-location"));
                // Only the first content-location attribute is used.
                if (locationEntities.length > 0) {
                    //assume only one attribute!
                    location = locationEntities[0].getValue().toString();
                 }
                String content = entity.getValue().toString();

                EngineDocument doc = EngineManager.getDefault().createEngineDocument(name, location, content, entity);
                Entity docEntity = Entity.create("engine-document");
                docEntity.setValue(doc);
                pool.add(docEntity);
                entity.attach(docEntity);
            }
            catch (DataManagerException e) { trace("handle exception:"+e); }
        }
    }

    public void process() {
        trace("clustering started");
        Debug.setDebugger(false);
        try {

            Pool pool = Pool.getDefaultPool();
            Assertion.check( pool != null );
            Entity[] es =  null;

            //see if there are already objects inside pool
            try {
                // Matches any entity whose name contains this text; a NullPointerException is
                // treated as no match.
                es = pool.search(new NameContainsConstraint("engine-orukter"));
            } catch(NullPointerException npe) { trace("NPE can't find engine?"); }

            // A found entity is reused and never replaced, even when its value is not an Engine.
            if (es != null && es.length != 0) {
                EntityValue entityValue = es[0].getValue();
                //check if it implements Engine
                if(entityValue instanceof Engine) {
                    Assertion.check(entityValue == Engine.getDefault());
                    trace("engine was restored correctly");
                    // Numbering goes on after the restored clusters, so no new one repeats a name
                    // (max: on a second start in one run the count may be ahead of the engine).
                    countCluster = Math.max(countCluster, EngineManager.getDefault().getClustersSize());
                } else {
                    //it is not an Engine
                    trace("engine was NOT restored correctly");
                }

            } else {
                //create engine entity singleton
                Entity engine_entity = Entity.create("engine-orukter");
                Assertion.check( Engine.getDefault() != null);

                //attach engine to its entity
                engine_entity.setValue(Engine.getDefault());

                //now add this engine entity to the pool
                pool.add(engine_entity);

                trace("engine created");
            }

            // Restricts events to DocumentDownloadedEvent so that the cast in handle holds.
            EventTypeIsConstraint eventConstraint = new EventTypeIsConstraint( DocumentDownloadedEvent.class );

            //subscribe to observe DocumentDownloadedEvent events
            Pool.getDefaultPool().subscribe(this, eventConstraint);

            //get enginemanager to calculate similarities later
            Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
            EngineManager em = EngineManager.getDefault();

            //document count at the last update of the semantic space
            int oldCountDoc = 0;

            // Runs for the life of the thread at lowered priority. Interruptions are ignored and
            // each document's clustering error is caught, so only a failure during setup ends
            // process.
            while(true) { //main loop recalculates the semantic space on new documents every ten seconds
                try { Thread.sleep (10 * 1000); } catch(InterruptedException ie) {}

                // The space is rebuilt only when documents were added since the last pass, before
                // reclustering uses it.
                if (oldCountDoc != countDoc) {
                    //there were some new documents so force recreation of the space
                    trace("updating semantic space countDoc="+countDoc+" oldCountDoc="+oldCountDoc);
                    oldCountDoc = countDoc;
                    em.updateSpace();
                    trace("updating done");
                }

            // Same lock as handle, so no document is created while this pass walks the engine's
            // documents.
            synchronized(Engine.class) {
                trace("start reclustering");
                //now go over documents quickly and see if anything new is here no clustered
                Iterator docs = em.getDocuments();
                while(docs.hasNext()) {
                    EngineDocument document = (EngineDocument) docs.next();
                    // Only documents in no cluster yet are clustered; clustered ones are not
                    // revisited.
                    if ( !em.isDocClustered(document) ) {
                        try { clusterize(document); }
                        catch (DataManagerException e) { trace("process clustering:"+e); }
                    }
                }
                trace("done reclustering");
            }

            } ///main loop

        } catch(DataManagerException de) { trace("process exception:"+de); }
    }

    private void trace(String text) {
        Trace.println( getClass(), text );
    }

}
