package org.zenbetia.kernel;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Vector;

import org.junit.Test;

/**
 * The tests have the run folder's startup folders on the classpath, as the start has.
 */
public class LoaderProcessTest {

    @Test
    public void loadsTheClusteringSimpletonLauncherFromStartup() {
        final Vector loaded = new Vector();
        new LoaderProcess(new File("run", DataManager.SIMPLETON_DIRECTORY.getPath())) {
            protected void load(Object anObject) {
                // as SimpletonLoaderProcess does before listing it in the kernel window
                loaded.add((Simpleton) anObject);
            }
        }.process();
        boolean found = false;
        for (int i = 0; i < loaded.size(); i++) {
            found |= loaded.get(i) instanceof org.zenbetia.engine.simpleton.ClusteringSimpleton
                    && ((Simpleton) loaded.get(i)).getInformation().getName().equals("2-ClusteringSimpleton");
        }
        assertTrue("loaded: " + loaded, found);
    }
}
