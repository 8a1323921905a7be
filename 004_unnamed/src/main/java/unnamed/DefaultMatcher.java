package unnamed;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class DefaultMatcher implements Matcher {

    // bits of a character the entry has no code for, over its longest code
    private static final int ESCAPE = 8;

    // scores the line by its length in bits under the entry's codes; lower is better
    @Override
    public Match match(CacheEntry entry, String line) {
        if (line == null) {
            line = "";
        }
        Query query = (Query) entry.getResult();
        TextStatistics item = new TextStatistics(line, query.ignoreCase, query.countWords);
        Hashtable codes = query.getTable();

        int longest = 0;
        Iterator iterator = codes.values().iterator();
        while (iterator.hasNext()) {
            longest = Math.max(longest, ((String) iterator.next()).length());
        }

        Match match = new Match();
        iterator = item.charCounts.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry count = (Map.Entry) iterator.next();
            String code = (String) codes.get(String.valueOf(count.getKey()));
            int bits = code != null ? code.length() : longest + ESCAPE;
            match.score += bits * ((Integer) count.getValue()).intValue();
        }

        CacheEntry cache = (CacheEntry) entry.clone();
        cache.lines.put(line, Integer.valueOf(1));
        Query updated = query.copy();
        updated.useTable(merge(query.charCounts, item.charCounts, true));
        updated.setCounts(merge(query.counts, item.wordCounts, query.countWords));
        cache.add(updated);

        match.removed = entry;
        match.replacement = cache;
        return match;
    }

    private static Hashtable merge(Map counts, Map more, boolean add) {
        Hashtable merged = counts != null ? new Hashtable(counts) : new Hashtable();
        Iterator iterator = more.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry count = (Map.Entry) iterator.next();
            Integer old = (Integer) merged.get(count.getKey());
            int n = ((Integer) count.getValue()).intValue();
            merged.put(count.getKey(), Integer.valueOf(add && old != null ? old.intValue() + n : n));
        }
        return merged;
    }
}
