/*
 * Checks the character and word counts of TextStatistics and WordCounter under the case and repeat
 * flags. Also checks that counting a file leaves out the excluded characters and does not leave
 * the file open.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TextStatisticsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void countsFollowTheCaseAndRepeatFlags() {
        TextStatistics kept = new TextStatistics("Ab ab ab", false, true);
        assertEquals(Integer.valueOf(2), kept.wordCounts.get("ab"));
        // Case is kept, so the capital A is counted apart from the two lowercase a's, while all
        // three b's add up.
        assertEquals(Integer.valueOf(1), kept.charCounts.get('A'));
        assertEquals(Integer.valueOf(3), kept.charCounts.get('b'));

        TextStatistics folded = new TextStatistics("Ab ab ab", true, false);
        assertEquals(Integer.valueOf(1), folded.wordCounts.get("ab"));
        assertEquals(1, folded.wordCounts.size());
        // With the repeat flag off, the three a's, folded to one case, still count only once.
        assertEquals(Integer.valueOf(1), folded.charCounts.get('a'));

        assertEquals(Integer.valueOf(2), new WordCounter("AbA", false, true).charCounts.get('A'));
        // Folding turns both capitals of "AbA" into 'a', giving the same count of 2 as the
        // unfolded 'A' above.
        assertEquals(Integer.valueOf(2), new WordCounter("AbA", true, true).charCounts.get('a'));
    }

    @Test
    public void aFileIsCountedWithItsFlagsAndExclusionsAndLeftClosed() throws Exception {
        File file = folder.newFile("a.txt");
        Files.write(file.toPath(), "Ab ab\n".getBytes());

        // The int array lists characters to leave out, so 'b' gets no entry while both a's are
        // counted.
        TextStatistics excluding = new TextStatistics(file, true, true, new int[] {'b'});
        assertTrue(excluding.ignoreCase && excluding.countWords);
        assertNull(excluding.charCounts.get('b'));
        assertEquals(Integer.valueOf(2), excluding.charCounts.get('a'));
        // Opens the file a second time without exclusions, so the descriptor check below covers
        // this constructor too.
        new TextStatistics(file, true, true);

        // On Linux each open descriptor of the process appears under /proc/self/fd, and none may
        // resolve to the file. The check is skipped where that directory does not exist.
        File fds = new File("/proc/self/fd");
        assumeTrue(fds.isDirectory());
        for (File fd : fds.listFiles()) {
            assertNotEquals(file.getCanonicalPath(), fd.getCanonicalPath());
        }
    }
}
