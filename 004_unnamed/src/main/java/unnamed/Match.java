/*
 * Holds a Matcher's result: the score, the entry matched and that entry's updated copy.
 */
package unnamed;

public class Match {

    public int score;
    public CacheEntry removed;
    public CacheEntry replacement;
}
