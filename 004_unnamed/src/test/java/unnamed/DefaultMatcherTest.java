/*
 * Builds cluster entries from sample text through a Session using a BinaryTreeLabeler and
 * DefaultSettings, then scores lines against them with DefaultMatcher.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DefaultMatcherTest {

    private CacheEntry entry(String text) {
        Session session = new Session();
        session.setOptions(new BinaryTreeLabeler());
        session.setSettings(new DefaultSettings());
        SessionRunner runner = new SessionRunner();
        runner.setSession(session);
        return (CacheEntry) runner.runEntry(new TextStatistics(text, true, true));
    }

    @Test
    public void aLineScoresLowerAgainstSimilarTextAndJoinsTheReplacement() {
        CacheEntry prose = entry("the cat sat on the mat and the dog slept in the shade");
        CacheEntry numbers = entry("1 + 2 = 3 10 * 20 = 200 7 - 4 = 3");
        Matcher matcher = new DefaultMatcher();

        Match near = matcher.match(prose, "the dog sat on a mat");
        Match far = matcher.match(numbers, "the dog sat on a mat");

        assertTrue(near.score < far.score);
        assertSame(prose, near.removed);
        assertTrue(near.replacement.lines.containsKey("the dog sat on a mat"));
        // match adds the line to a clone, so the entry passed in keeps its lines unchanged.
        assertTrue(!prose.lines.containsKey("the dog sat on a mat"));
        // Merging adds the line's characters to the entry's counts, so the new code table has no
        // fewer entries.
        assertTrue(near.replacement.getResult().getTable().size() >= prose.getResult().getTable().size());
    }

    @Test
    public void theScoreIsTheLinesBitsInPercentOfItsOwnCodesWithAnEscapeForUnknownCharacters() {
        CacheEntry skewed = entry("eeee eeee eeee ab");
        Matcher matcher = new DefaultMatcher();

        assertEquals(100, matcher.match(skewed, "ee").score);
        // The score is a ratio of two bit lengths, so twelve e's score the same 100 as two.
        assertEquals(100, matcher.match(skewed, "eeeeeeeeeeee").score);
        assertEquals(200, matcher.match(skewed, "ab").score);
        // "z" has no code in the entry and costs its longest code plus 8 bits, ten times what its
        // own one-character code costs.
        assertEquals(1000, matcher.match(skewed, "z").score);
        // An empty line has zero bits under its own code, and match scores that case 100 outright.
        assertEquals(100, matcher.match(skewed, "").score);
    }
}
