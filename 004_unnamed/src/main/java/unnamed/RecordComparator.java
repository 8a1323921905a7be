package unnamed;

import java.util.Comparator;

public class RecordComparator implements Comparator {

    private final BatchProcessor owner;

    public RecordComparator(BatchProcessor owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object a, Object b) {
        return ((ScoredItem) a).compareTo(b);
    }
}
