package unnamed;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class DefaultMatcher implements Matcher {

    // bits of a character the entry has no code for, over its longest code
    private static final int ESCAPE = 8;

    // scores the line by its length in bits under the entry's codes in percent of its length under
    // a code built from its own characters, whatever the line's length: 100 is a perfect fit (so is
    // an empty line), lower is better
    @Override
    public Match match(CacheEntry entry, String line) {
        if (line == null) {
            line = "";
        }
        Query query = (Query) entry.getResult();
        TextStatistics item = new TextStatistics(line, query.ignoreCase, query.countWords);
        Query own = query.copy();
        own.useTable(item.charCounts);
        int bits = bits(query.getTable(), item.charCounts);
        int ownBits = bits(own.getTable(), item.charCounts);

        Match match = new Match();
        match.score = ownBits == 0 ? 100 : Math.round(100f * bits / ownBits);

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

    // the length in bits of the counted characters under the codes
    private static int bits(Hashtable codes, Map counts) {
        int longest = 0;
        Iterator iterator = codes.values().iterator();
        while (iterator.hasNext()) {
            longest = Math.max(longest, ((String) iterator.next()).length());
        }

        int bits = 0;
        iterator = counts.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry count = (Map.Entry) iterator.next();
            String code = (String) codes.get(String.valueOf(count.getKey()));
            bits += (code != null ? code.length() : longest + ESCAPE) * ((Integer) count.getValue()).intValue();
        }
        return bits;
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
