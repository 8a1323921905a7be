/*
 * Serves as the base for results that hold a code table and a counts map, with a shallow clone.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Map;

public class ResultBase implements Cloneable {

    protected Hashtable table = new Hashtable();
    protected Map counts;

    public Hashtable getTable() {
        return this.table;
    }

    public void setCounts(Map counts) {
        this.counts = counts;
    }

    @Override
    public Object clone() {
        ResultBase t = null;
        try {
            // The copy shares the table and counts objects with the original, which is why
            // CacheEntry.clone copies its lines map itself.
            t = (ResultBase) super.clone(); // just fields
        } catch (CloneNotSupportedException e) {
        }
        return t;
    }
}
