/*
 * Base for tasks whose execute fills items with results built through builder; state is static, so
 * one value steers every task's execute.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public abstract class Task {

    protected ArrayList items = new ArrayList();
    protected OutputHandler handler;
    protected SessionRunner builder = null;
    protected boolean started = false;
    protected String path;

    public static int state = 0;

    public abstract void execute() throws FileNotFoundException, IOException;

}
