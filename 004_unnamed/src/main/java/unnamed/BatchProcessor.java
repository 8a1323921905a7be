/*
 * Collects one result entry per listed file, or, when none are listed, one entry for the path
 * itself. It then reads the path's lines as records and matches each record against every
 * collected entry. All entries come from one SessionRunner whose Session is set up once in the
 * constructor. For each record the lowest-scoring match is chosen: an acceptable match swaps one
 * entry for its replacement, and otherwise a new entry built from the line is appended, so later
 * records are also matched against entries added for earlier ones. writeAll and printKeys only
 * show what execute has placed in items.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ListIterator;

public class BatchProcessor extends Task {

    /**
     * Holds the ScoredItem records read from the path; readRecords appends without clearing, so
     * running execute again would match the earlier lines a second time.
     */
    protected ArrayList records = new ArrayList();

    protected final FileListing input;
    public final boolean ignoreCase;
    public final boolean countWords;
    /**
     * Initialised true and not assigned anywhere else in this class, so readRecords always sorts
     * with RecordComparator.
     */
    private boolean sortEnabled = true;

    public BatchProcessor(String dir, String path, boolean ignoreCase, boolean countWords) {
        this.input = new FileListing(dir, strings[0]);

        // started is true exactly when the listing found at least one file; with Task.state at 0,
        // execute uses it to choose between the listed files and the path itself.
        if (this.input.files.length == 0) {
            this.started = false;
        } else {
            this.started = true;
        }

        this.ignoreCase = ignoreCase;
        this.countWords = countWords;
        this.path = path;
        // This session and runner are reused for every entry; each runner call replaces the
        // session's cache with a fresh CacheEntry, so the entries stored in items stay distinct
        // objects.
        Session session = new Session();
        Settings settings = new DefaultSettings();
        session.setOptions(new BinaryTreeLabeler());
        session.setSettings(settings);
        this.builder = new SessionRunner();
        this.builder.setSession(session);
    }

    @Override
    public void execute() throws FileNotFoundException, IOException {

        Match pick = null;

        // Task.state is static and shared by all tasks. At 0, every listed file is processed and
        // every record is matched against all entries. A nonzero value stops after one file
        // without reading records, and returns after the first record.
        int i = Task.state;
        int start = this.started ? 1 : 0;
        process: {
            listing: {
                if (i == 0) {
                    // no files listed: the path itself is processed
                    if (start == 0) {
                        ResultBase first;

                        // With no listed files, the path runs once through StartRunner and the
                        // file loop is skipped, but records are still read from the path below.
                        first = new StartRunner(this.builder)
                                .run(this.path, this.ignoreCase, this.countWords);
                        this.items.add(first);
                        if (i == 0) {
                            break listing;
                        }
                        int space = Settings.counter;
                        Settings.counter = space + 1;
                    }

                    // Whenever state is 0, the listed files are processed from index 0.
                    start = 0;
                }
                int count = start;

                boolean running = count < this.input.files.length;
                while (running) {

                    TextStatistics item = new TextStatistics(
                            this.input.files[count], this.ignoreCase, this.countWords);

                    // Each file's statistics go through the shared runner, giving one CacheEntry
                    // per file in listing order.
                    CacheEntry cache = (CacheEntry) this.builder.runEntry(item);

                    this.items.add(cache);
                    ++count;

                    if (i != 0) {
                        break process;
                    }

                    running = count < this.input.files.length;
                }
            }
            // Reached after the file loop or the StartRunner branch, so records are read and
            // sorted before any matching starts.
            this.readRecords(this.path);
        }

        Matcher matcher = new DefaultMatcher();
        ListIterator iterator = records.listIterator();

        while (iterator.hasNext()) {
            ScoredItem scored = (ScoredItem) iterator.next();
            Match match;
            String line = scored.line;
            int index = 0;
            while (true) {
                // Each record gets one Match per current entry, collected in scored.matches for
                // pickBest.
                if (index < items.size()) {

                    pick = matcher.match((CacheEntry) items.get(index), line);
                    scored.matches.add(pick);
                    ++index;

                    if (i != 0) {
                        break;
                    }
                    continue;
                }

                // pickBest returns null when no match scores 260 or lower.
                match = pickBest(scored);

                if (i == 0) {
                    // With no acceptable match, the line itself becomes a new entry through
                    // runQuery and is appended to items, so following records are matched against
                    // it too.
                    if (match == null) {
                        System.out.println(strings[1]);
                        WordCounter word = new WordCounter(line, this.ignoreCase, this.countWords);
                        CacheEntry cache = (CacheEntry) builder.runQuery(word);
                        items.add(cache);
                        if (i != 0) {
                            items.remove(match.removed);
                            items.add(match.replacement);
                        }
                    } else {
                        // ArrayList.remove works by equals, so if match.removed is not in items
                        // only the replacement is added and items grows.
                        items.remove(match.removed);
                        items.add(match.replacement);
                    }
                } else {
                    items.add(match.replacement);
                }

                // Clearing keeps this record's matches from carrying into a later pass.
                scored.matches.clear();

                if (i != 0) {
                    return;
                }
                break;
            }
        }
    }

    /**
     * Reads the file at path line by line into ScoredItem records numbered from 1, appends them to
     * records, then sorts them.
     */
    private void readRecords(String path) throws IOException {

        File source = new File(path);
        BufferedReader input = null;
        FileInputStream fis = new FileInputStream(source);
        input = new BufferedReader(new InputStreamReader(fis));
        // Leaving the try closes fis, which also ends the reader wrapped around it; an IOException
        // from readLine still propagates once the stream is closed.
        try (fis) {
            String line = "";
            int count = 0;
            boolean running = (line = input.readLine()) != null;
            while (running) {
                ++count;
                // The count gives the line's position in the file, so the third line is numbered
                // 3; an empty file adds no records.
                ScoredItem scored = new ScoredItem(line, count);
                records.add(scored);
                running = (line = input.readLine()) != null;
            }
        }

        if (this.sortEnabled) {
            Collections.sort(this.records, new RecordComparator(this));
        }

    }

    /**
     * Returns the match with the lowest score, keeping the earliest one on ties, or null if that
     * lowest score is above THRESHOLD.
     */
    private Match pickBest(ScoredItem record) {

        // SCORE_MAX marks that no score has been seen yet, so the first match always replaces it.
        final int SCORE_MAX = -112358;
        final int THRESHOLD = 260;

        int score = SCORE_MAX;

        Match result = new Match();
        Iterator iter = record.matches.iterator();
        boolean loop = iter.hasNext();
        Match match;
        while (loop) {

            match = (Match) iter.next();
            if (score != SCORE_MAX) {

                if (match.score < score) {
                    score = match.score;
                    result = match;
                }

            } else {
                score = match.score;
                result = match;
            }

            loop = iter.hasNext();
        }

        // Example: scores 300, 120, 120 give the first 120, which is kept; scores 400, 270 give
        // 270, which is above 260, so the result is null.
        if (result.score > THRESHOLD) {
            result = null;
        }

        return result;
    }

    /**
     * Throws IndexOutOfBoundsException on an empty list, and ClassCastException if the first
     * element is not a BaseEntry.
     */
    private BaseEntry firstOf(ArrayList matches) {

        return (BaseEntry) matches.get(0);
    }

    /**
     * Prints every entry in items to standard output, in the order execute added them; each
     * element must be a CacheEntry.
     */
    public void writeAll() {
        Iterator iterator = items.iterator();
        boolean running = iterator.hasNext();
        CacheEntry cache;
        while (running) {
            cache = (CacheEntry) iterator.next();
            cache.print(System.out);
            running = iterator.hasNext();
        }
    }

    /**
     * For each entry, prints its name, then every key of its result's Hashtable, each after a
     * fixed prefix from strings; keys come in Hashtable iteration order, not sorted.
     */
    public void printKeys() {

        Iterator iterator = items.iterator();
        boolean running = iterator.hasNext();
        CacheEntry cache;
        while (running) {

            cache = (CacheEntry) iterator.next();
            System.out.println(strings[2] + cache.getName());
            ResultBase result = cache.getResult();
            Hashtable table = result.getTable();

            Iterator keys = table.keySet().iterator();
            boolean loop = keys.hasNext();
            while (loop) {

                String key = (String) keys.next();
                System.out.println(strings[3] + key);
                loop = keys.hasNext();
            }

            running = iterator.hasNext();
        }
    }

    /**
     * Four text constants: a listing argument for the constructor, a message execute prints when
     * no match is acceptable, and two prefixes for printKeys.
     */
    private static String[] strings;
    static {
        String[] data = new String[4];
        String value = "";

        char[] ch = value.toCharArray();
        int length = ch.length;
        int index = 0;
        boolean decode = index >= length;
        while (!decode) {
            // Each character is XOR-ed with one of five values chosen by its index modulo 5; for
            // example, index 7 gives 7 % 5 = 2 and so the third value. Each result is interned.
            ch[index] = (char) (ch[index] ^ (index % 5 == 0 ? 59 : index % 5 == 1 ? 7 : index % 5 == 2 ? 45 : index % 5 == 3 ? 89 : 43));
            index++;
            decode = index >= length;
        }
        data[0] = new String(ch).intern();

        value = "";

        ch = value.toCharArray();
        length = ch.length;
        index = 0;
        decode = index >= length;
        while (!decode) {
            ch[index] = (char) (ch[index] ^ (index % 5 == 0 ? 59 : index % 5 == 1 ? 7 : index % 5 == 2 ? 45 : index % 5 == 3 ? 89 : 43));
            index++;
            decode = index >= length;
        }
        data[1] = new String(ch).intern();

        value = "";

        ch = value.toCharArray();
        length = ch.length;
        index = 0;
        decode = index >= length;
        while (!decode) {
            ch[index] = (char) (ch[index] ^ (index % 5 == 0 ? 59 : index % 5 == 1 ? 7 : index % 5 == 2 ? 45 : index % 5 == 3 ? 89 : 43));
            index++;
            decode = index >= length;
        }
        data[2] = new String(ch).intern();

        value = "";

        ch = value.toCharArray();
        length = ch.length;
        index = 0;
        decode = index >= length;
        while (!decode) {
            ch[index] = (char) (ch[index] ^ (index % 5 == 0 ? 59 : index % 5 == 1 ? 7 : index % 5 == 2 ? 45 : index % 5 == 3 ? 89 : 43));
            index++;
            decode = index >= length;
        }
        data[3] = new String(ch).intern();

        strings = data;
    }
}
