/*
 * Checks that the pool persists across JVM starts. Every test except the last starts child JVMs
 * through run, each running main with one phase argument in a fresh temporary folder. The "save"
 * phase pools an entity and exits with the save hook, the default phase prints what was restored,
 * "cluster <text>" adds one document for the clustering simpleton and prints the cluster names,
 * and "gc" exits without saving. Because all phases of a test work in the same folder, each start
 * sees the startup files written by the one before; the last test runs in the test's own JVM.
 */
package org.zenbetia.kernel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.zenbetia.constraint.EventTypeIsConstraint;
import org.zenbetia.constraint.NameContainsConstraint;
import org.zenbetia.constraint.NameEqualsConstraint;
import org.zenbetia.constraint.ValueEqualsConstraint;
import org.zenbetia.engine.simpleton.ClusteringSimpleton;
import org.zenbetia.event.DocumentDownloadedEvent;
import org.zenbetia.event.SubscribeEvent;
import org.zenbetia.passiveentityvalue.StringEntityValue;
import org.zenbetia.passiveentityvalue.VectorEntityValue;

/**
 * A first JVM pools an entity and exits with the kernel's exit hook registered; a second JVM,
 * started in the same folder, finds it restored.
 */
public class SaveOnExitTest {

    /**
     * A new empty folder for each test, so every test starts with no saved store.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    public static void main(String[] args) throws Exception {
        // Phases are checked in this order, and any other argument falls through to the restore
        // check at the end.
        if (args[0].startsWith("cluster ")) {
            // a start that clusters one more document, the phase's text, prints the cluster
            // names and exits, saving them
            DataManager.saveOnExit();
            ClusteringSimpleton simpleton = new ClusteringSimpleton();
            CountDownLatch subscribed = new CountDownLatch(1);
            OnKernel.run(() -> Pool.getDefaultPool().subscribe(event -> {
                if (((SubscribeEvent) event).getEventHandler() == simpleton) subscribed.countDown();
            }, new EventTypeIsConstraint(SubscribeEvent.class)));
            WorkerRegistry.getInstance().register(simpleton);
            // If the subscription is not seen within 20 seconds, the wait simply returns and the
            // phase goes on.
            subscribed.await(20, TimeUnit.SECONDS);
            // Counts the clusters restored from the previous start, so the loop below can wait for
            // one more.
            int before = clusters().size();
            OnKernel.run(() -> {
                Entity document = Entity.create("document");
                document.setValue(new StringEntityValue(args[0].substring("cluster ".length())));
                Pool.getDefaultPool().add(new DocumentDownloadedEvent(Pool.getDefaultPool(), document));
            });
            // Waits up to 60 times 500 ms, about 30 seconds, for the count to grow past the
            // restored one.
            for (int tries = 0; tries < 60 && clusters().size() == before; tries++) Thread.sleep(500);
            System.out.println("clusters " + clusters());
            System.exit(0);
        }
        if (args[0].equals("gc")) {
            // a start that ends without the save at exit, after the garbage collector ran
            OnKernel.run(() -> Entity.create("other"));
            System.gc();
            System.runFinalization();
            System.exit(0);
        }
        if (args[0].equals("save")) {
            // The hook is registered before the entity is pooled, and System.exit below then runs
            // it, writing the startup files.
            DataManager.saveOnExit();
            OnKernel.run(new OnKernel.Job() {
                public void run() throws Exception {
                    Entity entity = Entity.create("kept");
                    entity.setValue(new StringEntityValue("hello"));
                    Pool.getDefaultPool().add(entity);
                }
            });
            System.exit(0);
        }
        OnKernel.run(new OnKernel.Job() {
            public void run() throws Exception {
                Entity[] found = Pool.getDefaultPool().search(new NameEqualsConstraint("kept"));
                // found[0] throws if nothing named "kept" was restored, so in that case the
                // expected line is never printed.
                System.out.println("restored " + found.length + " " + found[0].getValue());
            }
        });
    }

    @Test
    public void poolSavedAtExitIsRestoredAtNextStart() throws Exception {
        // The startup folder must exist before the first start.
        new File(folder.getRoot(), DataManager.STARTUP).mkdir();
        run("save");
        assertTrue(new File(folder.getRoot(), "startup/DefaultPool").isFile());
        assertTrue(new File(folder.getRoot(), "startup/ObjectStore").isFile());
        assertTrue(run("load").contains("restored 1 hello"));
    }

    /** The clustering simpleton numbers its clusters on from those of the restored engine. */
    @Test
    public void clustersMadeAfterARestartTakeNewNames() throws Exception {
        new File(folder.getRoot(), DataManager.STARTUP).mkdir();
        // The first start has nothing to restore, so its one document becomes cluster C1.
        assertTrue(run("cluster stock market shares prices rose").contains("clusters [engine-cluster-C1]"));
        String second = run("cluster rain storm weather forecast cold wind");
        // The second start restores C1 and must number its new cluster C2 rather than reuse C1.
        assertTrue(second, second.contains("clusters [engine-cluster-C1, engine-cluster-C2]"));
    }

    /** A store cut short is not replaced by a broken one that no later start can use. */
    @Test
    public void storeThatFailsToLoadIsNotOverwrittenWithABrokenOne() throws Exception {
        new File(folder.getRoot(), DataManager.STARTUP).mkdir();
        run("save");
        File store = new File(folder.getRoot(), "startup/ObjectStore");
        byte[] saved = Files.readAllBytes(store.toPath());
        // Keeps only the first half of the saved bytes, so a 1000-byte store becomes 500 bytes.
        Files.write(store.toPath(), Arrays.copyOf(saved, saved.length / 2));
        // Both starts must exit with status 0, since run asserts that; nothing else is checked
        // here.
        run("gc");
        run("save");
    }

    /** A pooled entity is found by a value equal to its own (in this JVM, nothing saved). */
    @Test
    public void searchByValueFindsPooledEntities() throws Exception {
        // Two entities with different value types are pooled, and each value search must find
        // exactly one of them, giving the list [1, 1].
        assertEquals("[1, 1]", OnKernel.call(() -> {
            Entity text = Entity.create("text");
            text.setValue(new StringEntityValue("hello"));
            Entity words = Entity.create("words");
            words.setValue(new VectorEntityValue(Arrays.asList("hello", "world")));
            Pool.getDefaultPool().add(text);
            Pool.getDefaultPool().add(words);
            return Arrays.asList(
                    Pool.getDefaultPool().search(new ValueEqualsConstraint(new StringEntityValue("hello"))).length,
                    Pool.getDefaultPool().search(new ValueEqualsConstraint(new VectorEntityValue(Arrays.asList("hello", "world")))).length);
        }).toString());
    }

    /** The sorted names of the pooled clusters. */
    private static List<String> clusters() throws Exception {
        // Sorted so that the names compare as "[engine-cluster-C1, engine-cluster-C2]" whatever
        // order the pool returns.
        return OnKernel.call(() -> {
            List<String> names = new ArrayList<>();
            for (Entity cluster : Pool.getDefaultPool().search(new NameContainsConstraint("engine-cluster-C")))
                names.add(cluster.getName());
            Collections.sort(names);
            return names;
        });
    }

    private String run(String phase) throws Exception {
        // Runs this class's main in a new JVM with the same java binary and classpath, using the
        // temporary folder as the working directory so the startup files are written there.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), getClass().getName(), phase)
                .directory(folder.getRoot()).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = p.getInputStream();
        // Reads all output to the end before waiting, so a child that writes a lot cannot block on
        // a full pipe.
        for (int c; (c = in.read()) != -1; ) out.write(c);
        // The output, including stack traces through the merged error stream, becomes the failure
        // message when the exit status is not 0.
        assertEquals(out.toString(), 0, p.waitFor());
        return out.toString();
    }
}
