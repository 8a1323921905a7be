package org.zenbetia.kernel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.zenbetia.constraint.NameEqualsConstraint;
import org.zenbetia.passiveentityvalue.StringEntityValue;

/**
 * A first JVM pools an entity and exits with the kernel's exit hook registered; a second JVM,
 * started in the same folder, finds it restored.
 */
public class SaveOnExitTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    public static void main(String[] args) throws Exception {
        if (args[0].equals("save")) {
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
                System.out.println("restored " + found.length + " " + found[0].getValue());
            }
        });
    }

    @Test
    public void poolSavedAtExitIsRestoredAtNextStart() throws Exception {
        new File(folder.getRoot(), DataManager.STARTUP).mkdir();
        run("save");
        assertTrue(new File(folder.getRoot(), "startup/DefaultPool").isFile());
        assertTrue(new File(folder.getRoot(), "startup/ObjectStore").isFile());
        assertTrue(run("load").contains("restored 1 hello"));
    }

    private String run(String phase) throws Exception {
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), getClass().getName(), phase)
                .directory(folder.getRoot()).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = p.getInputStream();
        for (int c; (c = in.read()) != -1; ) out.write(c);
        assertEquals(out.toString(), 0, p.waitFor());
        return out.toString();
    }
}
