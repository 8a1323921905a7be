/*
 * Holds a text line along with two raw lists, and gives a shallow copy through clone.
 */
package unnamed;

import java.util.ArrayList;

public class BaseEntry implements Cloneable {

    public static int flag = 0;

    public String line;
    ArrayList matches = new ArrayList();
    protected ArrayList items = new ArrayList();

    public BaseEntry(String line, int id) {
        this.line = line;
    }

    @Override
    public Object clone() {
        BaseEntry t = null;
        try {
            // Object.clone copies field references, so the copy shares its matches and items lists
            // with the original.
            t = (BaseEntry) super.clone(); // just fields
        } catch (CloneNotSupportedException e) {
        }
        return t;
    }
}
