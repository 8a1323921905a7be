package fi.torrarex.ict.IoT.automsv2;

import static org.junit.Assert.assertEquals;

import fr.inrialpes.exmo.align.impl.BasicAlignment;

import java.net.URI;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class ConfigurationLevelsTest {

    @Test
    public void defaultConfigurationMergesLevelXAndBothLevel1Methods() throws Exception {
        URI onto1 = getClass().getResource("/levels/onto1.owl").toURI();
        URI onto2 = getClass().getResource("/levels/onto2.owl").toURI();
        BasicAlignment a = new Configuration().setConfXSynthesizedAlignmentMethod(onto1, onto2);
        HashSet<String> found = new HashSet<String>();
        for (BasicAlignment.Cell c : a.getCells()) {
            found.add(c.getEntity1URI().getFragment() + "=" + c.getEntity2URI().getFragment());
        }
        // Level X: properties and Book = Volume; level 1 labels: Person = Human; level 1 comments
        // (run twice): Automobile = Car, kept once.
        assertEquals(new HashSet<String>(Arrays.asList("Book=Volume", "hasAuthor=writer", "title=heading",
                "Person=Human", "Automobile=Car")), found);
        assertEquals(5, a.nbCells());
    }
}
