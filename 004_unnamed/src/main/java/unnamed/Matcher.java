/*
 * Scores a line against a cluster entry and returns the resulting Match.
 */
package unnamed;

public interface Matcher {

    Match match(CacheEntry entry, String line);
}
