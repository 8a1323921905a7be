/*
 * Wraps a Session. Each run method resets it, fills the fresh CacheEntry from a table, a
 * TextStatistics or a WordCounter, sets the entry's name and path, and returns it. runWithTable,
 * runEntry, runQuery, runString and resultOf use the session given to setSession. runWithText,
 * runWithFile and runWithFileDefaults act on the session passed as an argument. Because reset
 * replaces the entry, results returned by earlier calls are not changed by later runs.
 */
package unnamed;

import java.io.File;
import java.util.Hashtable;

public class SessionRunner {

    /**
     * setSession must be called before any method that uses this field; until then those methods
     * throw NullPointerException.
     */
    private Session session = null;

    public void setSession(Session session) {
        this.session = session;
    }

    public ResultBase runWithTable(Hashtable table, boolean ignoreCase, boolean countWords) {
        session.reset();
        session.setup(table, ignoreCase, countWords);
        CacheEntry cache = session.getCache();
        ResultBase result = cache.getResult();
        // The entry is named after its own result's toString.
        String name = result.toString();
        cache.setName(name);
        return session.getCache();
    }

    public ResultBase runWithText(Session session, Hashtable table, String name, boolean ignoreCase, boolean countWords) {
        session.reset();
        session.setup(table, ignoreCase, countWords);
        CacheEntry cache = session.getCache();
        cache.setName(name);
        return session.getCache();
    }

    public ResultBase runWithFile(Session session, Hashtable table, File source, boolean ignoreCase, boolean countWords) {
        session.reset();
        session.setup(table, ignoreCase, countWords);

        CacheEntry cache = session.getCache();
        String path = source.getAbsolutePath();
        cache.setPath(path);
        String name = source.getName();
        cache.setName(name);
        return session.getCache();
    }

    /**
     * Works like runWithFile, but starts from an empty table.
     */
    public ResultBase runWithFileDefaults(Session session, File source, boolean ignoreCase, boolean countWords) {
        session.reset();
        Hashtable table = new Hashtable();
        session.setup(table, ignoreCase, countWords);

        CacheEntry cache = session.getCache();
        String path = source.getAbsolutePath();
        cache.setPath(path);
        String name = source.getName();
        cache.setName(name);
        return session.getCache();
    }

    public ResultBase runEntry(TextStatistics item) {

        int i = BaseEntry.flag;
        session.reset();
        session.setup(item.charCounts, item.ignoreCase, item.countWords);

        CacheEntry cache = session.getCache();
        // Path and name both come from item.name; the line data go on the entry and the word
        // counts on its result.
        cache.setPath(item.name);
        cache.setLines(item.lines);

        ResultBase result = cache.getResult();
        result.setCounts(item.wordCounts);
        cache.setName(item.name);

        cache = session.getCache();
        // Settings.counter is incremented only when BaseEntry.flag is nonzero.
        if (i != 0) {
            i = Settings.counter;
            Settings.counter = i + 1;
        }
        return cache;
    }

    public ResultBase runQuery(WordCounter word) {
        session.reset();
        session.addQuery(word);

        CacheEntry cache = session.getCache();
        // Path and name both come from word.toString(), while source keeps the counter's source
        // text.
        cache.setSource(word.source);
        cache.setPath(word.toString());

        ResultBase result = cache.getResult();
        result.setCounts(word.wordCounts);
        cache.setName(word.toString());
        return session.getCache();
    }

    public ResultBase runString(String path, boolean ignoreCase, boolean countWords) {
        int i = BaseEntry.flag;

        WordCounter word = new WordCounter(path, ignoreCase, countWords);

        session.reset();
        session.setup(word.charCounts, word.ignoreCase, word.countWords);

        CacheEntry cache = session.getCache();
        cache.setPath("");
        cache.setCounts(word.wordCounts);
        cache.setName(word.toString());

        cache = session.getCache();
        // BaseEntry.flag is set to its earlier value plus one whenever Settings.counter is
        // nonzero.
        if (Settings.counter != 0) {
            i++;
            BaseEntry.flag = i;
        }
        return cache;
    }

    public ResultBase resultOf(Session session) {
        // Returns the cache of the session set through setSession; the argument is not read.
        return this.session.getCache();
    }
}
