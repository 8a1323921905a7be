package org.zenbetia.collector.simpleton;

import org.zenbetia.constraint.EventTypeIsConstraint;
import org.zenbetia.engine.tools.Trace;
import org.zenbetia.event.DataManagerEvent;
import org.zenbetia.event.DocumentDownloadedEvent;
import org.zenbetia.exception.DataManagerException;
import org.zenbetia.kernel.Entity;
import org.zenbetia.kernel.EntityValue;
import org.zenbetia.kernel.EventHandler;
import org.zenbetia.kernel.Pool;
import org.zenbetia.kernel.Simpleton;
import org.zenbetia.passiveentityvalue.StringEntityValue;

/**
 * Base of the collector simpletons. Started, it subscribes to its collector event on the pool;
 * on each such event it fetches documents from its source and announces every one with a
 * DocumentDownloadedEvent. The clustering simpleton, which handles that event, adds the
 * document to the pool and clusters it.
 */
public abstract class CollectorSimpleton extends Simpleton implements EventHandler {

    private Class eventClass;
    private boolean subscribed;

    protected CollectorSimpleton(Class eventClass) {
        this.eventClass = eventClass;
    }

    /**
     * Fetches the documents the event asks for; runs on its own DataManagerThread.
     */
    protected abstract void collect(DataManagerEvent event) throws Exception;

    public void handle(DataManagerEvent event) {
        try { collect(event); }
        catch (Exception e) { trace("collect exception:"+e); }
    }

    /**
     * Each start of the simpleton runs process again; it subscribes on the first only, so every
     * event is collected once.
     */
    public synchronized void process() {
        try {
            if (!subscribed) {
                Pool.getDefaultPool().subscribe(this, new EventTypeIsConstraint(eventClass));
                subscribed = true;
            }
            trace("collector started");
        } catch (DataManagerException e) { trace("process exception:"+e); }
    }

    /**
     * Creates a document entity holding the given text, marked with its "content-source" so the
     * user interface picks its viewer.
     */
    protected Entity createDocument(String name, String text, String source) throws DataManagerException {
        Entity document = Entity.create(name);
        document.setValue(new StringEntityValue(text));
        attach(document, "content-source", new StringEntityValue(source));
        return document;
    }

    protected void attach(Entity entity, String name, EntityValue value) throws DataManagerException {
        Entity attribute = Entity.create(name);
        attribute.setValue(value);
        entity.attach(attribute);
    }

    /**
     * Announces the document as downloaded; ClusteringSimpleton.handle adds it to the pool.
     */
    protected void deliver(Entity document) throws DataManagerException {
        Pool pool = Pool.getDefaultPool();
        pool.add(new DocumentDownloadedEvent(pool, document));
    }

    protected void trace(String text) {
        Trace.println( getClass(), text );
    }
}
