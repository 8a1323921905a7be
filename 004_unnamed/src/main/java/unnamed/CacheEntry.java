/*
 * Represents a cluster of text lines: a name, a path or ontology URI, and its lines kept in
 * insertion order as map keys, plus the latest Query, whose code table stands for the cluster.
 * DefaultMatcher clones an entry, adds the line to the clone's map and hands the clone an updated
 * query. Because clone copies the line map, the original keeps its own lines, while the query
 * reference stays shared until add replaces it.
 */
package unnamed;

import com.hp.hpl.jena.ontology.OntClass;
import java.io.PrintStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class CacheEntry extends ResultBase {

    private String name = "";
    private String path = "";
    Map lines = new LinkedHashMap();
    // the last query added; its code table represents the cluster
    private Query result;

    public void add(Query query) {
        this.result = query;
    }

    public ResultBase getResult() {
        return this.result;
    }

    @Override
    public void setCounts(Map counts) {
        // add must have been called first, since the counts are passed on to the held query.
        getResult().setCounts(counts);
    }

    public void setLines(Map lines) {
        this.lines = new LinkedHashMap(lines);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    // a cluster opened by a line holds that line
    public void setSource(String source) {
        // The value is always 1; only the line, as a key, matters.
        this.lines.put(source, Integer.valueOf(1));
    }

    public void load(OntClass source, String lang) {
        this.path = source.getURI();
        this.name = source.getLabel(lang);
    }

    public String getUri() {
        return this.path;
    }

    public String getLabel() {
        return this.name;
    }

    public void print(PrintStream out) {
        out.println(this.name);
        Iterator iterator = this.lines.keySet().iterator();
        while (iterator.hasNext()) {
            out.println("\t" + iterator.next());
        }
    }

    @Override
    public Object clone() {
        CacheEntry cache = (CacheEntry) super.clone();
        // The inherited clone is shallow, so without this copy a line added to the clone would
        // also appear in the original.
        cache.lines = new LinkedHashMap(this.lines);
        return cache;
    }
}
