/*
 * Turns a text's character counts into a prefix code. useTable builds a tree by repeatedly joining
 * two front nodes of a sorted list, then has the LabelStrategy write codes into the inherited
 * table. useOptions must be called before useTable or useText, because fillLabels is called on the
 * options. copy carries over the options and settings but not the counts or the table.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class Query extends ResultBase {

    public final boolean ignoreCase;
    public final boolean countWords;
    Hashtable charCounts = new Hashtable();
    private LabelStrategy options;
    private Settings settings;
    private String text;

    public Query(boolean ignoreCase, boolean countWords) {
        this.ignoreCase = ignoreCase;
        this.countWords = countWords;
    }

    public void useOptions(LabelStrategy options) {
        this.options = options;
    }

    public void useSettings(Settings settings) {
        this.settings = settings;
    }

    public void useText(Hashtable charCounts, String text) {
        this.text = text;
        useTable(charCounts);
    }

    // builds the code tree from the character counts, lightest nodes joined first
    public void useTable(Hashtable charCounts) {
        // The Hashtable copy means later changes to the caller's map leave this query's counts as
        // they were.
        this.charCounts = new Hashtable(charCounts);
        NodeList nodes = new NodeList();
        Iterator iterator = this.charCounts.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            nodes.insertSorted(new TreeNode(String.valueOf(entry.getKey()), ((Integer) entry.getValue()).intValue()));
        }
        // A lone character is wrapped in a parent with no right child, so the root is an inner
        // node above that character's leaf.
        if (nodes.size() == 1) {
            nodes.insertSorted(new TreeNode((TreeNode) nodes.remove(0), null));
        }
        // Each round takes the two front nodes and puts back their join, so n leaves need n-1
        // joins. With weights 1, 2 and 4 in that order, 1 and 2 join into 3, then 3 and 4 into a
        // root of 7.
        while (nodes.size() > 1) {
            TreeNode left = (TreeNode) nodes.remove(0);
            TreeNode right = (TreeNode) nodes.remove(0);
            nodes.insertSorted(new TreeNode(left, right));
        }
        this.options.fillLabels(this.table, nodes.first());
    }

    // a copy built from the same options and settings
    Query copy() {
        Query query = new Query(this.ignoreCase, this.countWords);
        query.useOptions(this.options);
        query.useSettings(this.settings);
        return query;
    }

    @Override
    public String toString() {
        return this.text != null ? this.text : this.table.toString();
    }
}
