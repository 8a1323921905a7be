package org.zenbetia.collector;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.zenbetia.constraint.EventTypeIsConstraint;
import org.zenbetia.constraint.NameEqualsConstraint;
import org.zenbetia.engine.simpleton.ClusteringSimpleton;
import org.zenbetia.event.DataManagerEvent;
import org.zenbetia.event.DocumentDownloadedEvent;
import org.zenbetia.kernel.Entity;
import org.zenbetia.kernel.EntityValue;
import org.zenbetia.kernel.EventHandler;
import org.zenbetia.kernel.OnKernel;
import org.zenbetia.kernel.Pool;

/**
 * Joins the kernel as the program does: every kernel call runs on a DataManagerThread, and a
 * clustering simpleton handles the DocumentDownloadedEvents (pooling each document) while the
 * test catches them too.
 */
abstract class KernelTestCase {

    private final BlockingQueue<Entity> downloaded = new LinkedBlockingQueue<>();
    private final EventHandler catcher = event -> downloaded.add(((DocumentDownloadedEvent) event).getEntity());
    private final ClusteringSimpleton clustering = new ClusteringSimpleton();

    static void post(DataManagerEvent event) throws Exception {
        OnKernel.call(() -> { Pool.getDefaultPool().add(event); return null; });
    }

    @Before
    public void catchDownloads() throws Exception {
        OnKernel.call(() -> {
            Pool.getDefaultPool().subscribe(clustering, new EventTypeIsConstraint(DocumentDownloadedEvent.class));
            Pool.getDefaultPool().subscribe(catcher, new EventTypeIsConstraint(DocumentDownloadedEvent.class));
            return null;
        });
    }

    @After
    public void stopCatching() throws Exception {
        OnKernel.call(() -> { Pool.getDefaultPool().unsubscribe(catcher); Pool.getDefaultPool().unsubscribe(clustering); return null; });
    }

    /** The next document announced by a DocumentDownloadedEvent. */
    Entity nextDownloaded() throws InterruptedException {
        Entity entity = downloaded.poll(20, TimeUnit.SECONDS);
        assertNotNull("no DocumentDownloadedEvent", entity);
        return entity;
    }

    /** Fails if one more document is announced within two seconds. */
    void noMoreDownloaded() throws InterruptedException {
        assertNull("announced again", downloaded.poll(2, TimeUnit.SECONDS));
    }

    static String name(Entity entity) throws Exception {
        return OnKernel.call(entity::getName);
    }

    static String text(Entity entity) throws Exception {
        return OnKernel.call(() -> entity.getValue().toString());
    }

    /** The value of the entity's attribute of that name. */
    static EntityValue attribute(Entity entity, String name) throws Exception {
        return OnKernel.call(() -> entity.getAttributes(new NameEqualsConstraint(name))[0].getValue());
    }

    /** Whether the entity reaches the pool, given the clustering simpleton a few seconds. */
    static boolean inPool(Entity entity) throws Exception {
        for (int tries = 0; tries < 100; tries++) {
            if (OnKernel.call(() -> Arrays.asList(Pool.getDefaultPool().search(new NameEqualsConstraint(entity.getName()))).contains(entity)))
                return true;
            Thread.sleep(100);
        }
        return false;
    }
}
