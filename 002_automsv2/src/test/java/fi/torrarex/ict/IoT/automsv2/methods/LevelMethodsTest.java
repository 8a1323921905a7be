package fi.torrarex.ict.IoT.automsv2.methods;

import static org.junit.Assert.assertEquals;

import fr.inrialpes.exmo.align.impl.BasicAlignment;

import java.net.URI;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * Each level method on two tiny ontologies (levels/onto1.owl, levels/onto2.owl). Known matches:
 * Person = Human (same English label), Automobile = Car (same French comment; WordNet synonyms),
 * Book = Volume (WordNet synonyms; same data property label "title"; same individual MobyDick),
 * hasAuthor = writer and title = heading (same property labels). Book and Volume also share the
 * French label "Livre".
 */
public class LevelMethodsTest {

    static URI onto(String name) throws Exception {
        return LevelMethodsTest.class.getResource("/levels/" + name).toURI();
    }

    /** "local1=local2" for each cell whose strength reaches min. */
    static Set<String> cells(BasicAlignment a, double min) {
        Set<String> found = new HashSet<String>();
        for (BasicAlignment.Cell c : a.getCells()) {
            if (c.getStrength() >= min) {
                found.add(c.getEntity1URI().getFragment() + "=" + c.getEntity2URI().getFragment());
            }
        }
        return found;
    }

    static Set<String> set(String... cells) {
        return new HashSet<String>(Arrays.asList(cells));
    }

    @Test
    public void level1FusesLabelAndCommentMatches() throws Exception {
        BasicAlignment a = new Level1SynthesizedAlignmentMethod().computeMethod(onto("onto1.owl"), onto("onto2.owl"));
        assertEquals(set("Person=Human", "Automobile=Car"), cells(a, 0));
    }

    @Test
    public void level2MatchesWordNetSynonyms() throws Exception {
        BasicAlignment a = new Level2SynthesizedAlignmentMethod().computeMethod(onto("onto1.owl"), onto("onto2.owl"));
        assertEquals(set("Person=Human", "Automobile=Car", "Book=Volume", "hasAuthor=writer", "title=heading"), cells(a, 0));
    }

    @Test
    public void level3MatchesWordNetSensesAndPropertyNames() throws Exception {
        BasicAlignment a = new Level3SynthesizedAlignmentMethod().computeMethod(onto("onto1.owl"), onto("onto2.owl"));
        assertEquals(set("Person=Human", "Automobile=Car", "Book=Volume", "hasAuthor=writer", "title=heading"), cells(a, 0));
    }

    @Test
    public void level4MatchesOnCommentsAndDataPropertyLabels() throws Exception {
        BasicAlignment a = new Level4SynthesizedAlignmentMethod().computeMethod(onto("onto1.owl"), onto("onto2.owl"));
        assertEquals(set("Book=Volume", "hasAuthor=writer", "title=heading"), cells(a, 0));
    }

    @Test
    public void level5MatchesOnNamesAndInstances() throws Exception {
        BasicAlignment a = new Level5SynthesizedAlignmentMethod().computeMethod(onto("onto1.owl"), onto("onto2.owl"));
        assertEquals(set("Person=Human", "Book=Volume", "hasAuthor=writer", "title=heading"), cells(a, 0));
    }
}
