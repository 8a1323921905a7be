/*
 * Compares two ScoredItem objects by delegating to the first one's compareTo.
 */
package unnamed;

import java.util.Comparator;

public class RecordComparator implements Comparator {

    public RecordComparator(BatchProcessor owner) {
    }

    @Override
    public int compare(Object a, Object b) {
        return ((ScoredItem) a).compareTo(b);
    }
}
