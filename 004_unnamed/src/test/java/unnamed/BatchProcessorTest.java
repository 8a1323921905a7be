/*
 * Runs BatchProcessor over a folder of two cluster files and a file of four lines, then checks
 * which cluster each line ended in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BatchProcessorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Returns the first item with that name, or null; every item in processor.items is cast to
     * CacheEntry.
     */
    private CacheEntry named(BatchProcessor processor, String name) {
        for (Object item : processor.items) {
            if (((CacheEntry) item).getName().equals(name)) {
                return (CacheEntry) item;
            }
        }
        return null;
    }

    @Test
    public void linesJoinTheClusterTheyShareTextWithOrOpenANewOne() throws Exception {
        File dir = folder.newFolder("clusters");
        Files.write(new File(dir, "prose.txt").toPath(), "the cat sat on the mat\nshe read a book in the old house\n".getBytes());
        Files.write(new File(dir, "numbers.txt").toPath(), "1 + 2 = 3\n10 * 20 = 200\n36 / 6 = 6\n".getBytes());
        File lines = folder.newFile("lines.txt");
        String longLine = "she read a book in the old house then the cat sat on the mat and she read the old book in the house of the cat";
        Files.write(lines.toPath(), ("the dog sat on a mat\n12 * 3 = 36\n" + longLine + "\nqqq zzz\n").getBytes());

        BatchProcessor processor = new BatchProcessor(dir.getPath(), lines.getPath(), true, true);
        processor.execute();

        // Two clusters come from the files, and one more is opened by the line of q and z
        // characters, which joins neither.
        assertEquals(3, processor.items.size());
        assertTrue(named(processor, "prose.txt").lines.containsKey("the dog sat on a mat"));
        // The long line reuses the prose words, so it joins the prose cluster despite its length.
        assertTrue(named(processor, "prose.txt").lines.containsKey(longLine));
        assertTrue(named(processor, "numbers.txt").lines.containsKey("12 * 3 = 36"));
        // A cluster opened by a line carries that line as its name and holds only that line.
        assertEquals(1, named(processor, "qqq zzz").lines.size());
    }
}
