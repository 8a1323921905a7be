/*
 * Holds one CacheEntry, which reset replaces with a fresh one, plus the Settings and LabelStrategy
 * that setup and addQuery pass into each new Query before adding it to that entry. reset must be
 * called first, because cache starts null and setup or addQuery would otherwise throw
 * NullPointerException.
 */
package unnamed;

import java.util.Hashtable;

public class Session implements Identifiable {

    private CacheEntry cache;
    private Settings settings;
    private LabelStrategy options;

    public void reset() {
        this.cache = new CacheEntry();
    }

    public void apply(Hashtable table, String name) {
    }

    public void addQuery(WordCounter word) {
        // With BaseEntry.flag at 0 and settings enabled, the query is built from the counter's
        // character counts and source text; otherwise it uses the character counts as a table.
        int i = BaseEntry.flag;

        Query query = new Query(word.ignoreCase, word.countWords);

        query.useOptions(this.options);

        if (i == 0) {
            query.useSettings(this.settings);
            if (this.settings.isEnabled()) {
                query.useText(word.charCounts, word.source);
                if (i != 0) {
                    query.useTable(word.charCounts);
                }

                this.cache.add(query);
                return;
            }
        }

        query.useTable(word.charCounts);

        this.cache.add(query);
    }

    public void setup(Hashtable data, boolean ignoreCase, boolean countWords) {

        Query qry = new Query(ignoreCase, countWords);

        qry.useOptions(this.options);

        qry.useSettings(this.settings);

        qry.useTable(data);

        this.cache.add(qry);
    }

    public CacheEntry getCache() {
        return this.cache;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public void setOptions(LabelStrategy options) {
        this.options = options;
    }

    public Settings getSettings() {
        return settings;
    }

    public LabelStrategy getOptions() {
        return options;
    }
}
