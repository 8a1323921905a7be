package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextStatisticsTest {

    @Test
    public void countsFollowTheCaseAndRepeatFlags() {
        TextStatistics kept = new TextStatistics("Ab ab ab", true, true);
        assertEquals(Integer.valueOf(2), kept.wordCounts.get("ab"));
        assertEquals(Integer.valueOf(1), kept.charCounts.get('A'));
        assertEquals(Integer.valueOf(3), kept.charCounts.get('b'));

        TextStatistics folded = new TextStatistics("Ab ab ab", false, false);
        assertEquals(Integer.valueOf(1), folded.wordCounts.get("ab"));
        assertEquals(1, folded.wordCounts.size());
        assertEquals(Integer.valueOf(1), folded.charCounts.get('a'));

        assertEquals(Integer.valueOf(2), new WordCounter("AbA", true, true).charCounts.get('A'));
        assertEquals(Integer.valueOf(2), new WordCounter("AbA", false, true).charCounts.get('a'));
    }
}
