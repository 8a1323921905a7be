package fi.torrarex.ict.IoT.automsv2.methods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fi.torrarex.ict.IoT.automsv2.matchers.MapClassToDocumentsMatcherLSA;
import fi.torrarex.ict.IoT.automsv2.matchers.MapTermsToWNsensesMatcherLSA;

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
    public void level4PutsATieBetweenEqualTextsInTheFirstColumn() throws Exception {
        // Tome and Volume share their comment with Book, so they have one text; the matcher ranks the first best
        BasicAlignment a = new Level4SynthesizedAlignmentMethod().computeMethod(onto("onto1.owl"), onto("twins.owl"));
        assertEquals(set("Book=Tome"), cells(a, 0));
    }

    @Test
    public void documentMatcherRanksOneDocumentAndMoreDocumentsThanTerms() {
        MapClassToDocumentsMatcherLSA m = new MapClassToDocumentsMatcherLSA();
        assertEquals("red car,", m.mapClassToDocumentsLSA("car", new String[] {"red car,"})[0]);
        // two distinct terms for three documents
        assertEquals("red car,", m.mapClassToDocumentsLSA("car", new String[] {"red,", "red car,", "red,"})[0]);
    }

    @Test
    public void senseMapperTakesTheBestSenseForTheConceptAndItsWholeVicinity() throws Exception {
        MapTermsToWNsensesMatcherLSA m = new MapTermsToWNsensesMatcherLSA();
        // the best sense, not the worst ("bank, cant, camber": the slope of a road in a turn)
        assertTrue(m.mapToWordNet2(new String[] {"bank", ""}).contains("FINANCIAL INSTITUTION"));
        // every vicinity item counts, the last one without a comma too
        assertTrue(new MapTermsToWNsensesMatcherLSA().mapToWordNet2(new String[] {"head", "skull,body,"}).contains("CAPUT"));
        assertTrue(new MapTermsToWNsensesMatcherLSA().mapToWordNet2(new String[] {"head", "body"}).contains("CAPUT"));
        // a second call on the same mapper keeps no terms of the first
        assertEquals(new MapTermsToWNsensesMatcherLSA().mapToWordNet2(new String[] {"volume", ""}), m.mapToWordNet2(new String[] {"volume", ""}));
    }

    @Test
    public void level5MatchesOnNamesAndInstances() throws Exception {
        BasicAlignment a = new Level5SynthesizedAlignmentMethod().computeMethod(onto("onto1.owl"), onto("onto2.owl"));
        assertEquals(set("Person=Human", "Book=Volume", "hasAuthor=writer", "title=heading"), cells(a, 0));
    }
}
