package fi.torrarex.ict.IoT.automsv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fi.torrarex.ict.IoT.automsv2.utils.TranslateOnto;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * AUTOMSv2.align end to end on tiny ontology pairs (src/test/resources/profiles/x-a.owl, x-b.owl),
 * each made to reach one profile and so one configuration. Runs from the module folder, which
 * holds file_properties.xml and dict/.
 */
public class AUTOMSv2Test {

	private static final Pattern CELL = Pattern.compile(
			"<entity1 rdf:resource='[^#']*#([^']*)'/>\\s*<entity2 rdf:resource='[^#']*#([^']*)'/>");

	private static URI onto(String name) throws Exception {
		return AUTOMSv2Test.class.getResource("/profiles/" + name + ".owl").toURI();
	}

	/** Checks the profile of the pair, aligns it and returns its cells as "name1=name2". */
	private static Set<String> align(String pair, String profile) throws Exception {
		assertEquals(profile, new Profiling().getOntologiesProfile(onto(pair + "-a"), onto(pair + "-b")));
		String rdf = AUTOMSv2.align(onto(pair + "-a"), onto(pair + "-b"));
		Set<String> cells = new TreeSet<String>();
		Matcher m = CELL.matcher(rdf);
		while (m.find()) {
			cells.add(m.group(1) + "=" + m.group(2));
		}
		return cells;
	}

	private static Set<String> cells(String... cells) {
		return new TreeSet<String>(java.util.Arrays.asList(cells));
	}

	@Test
	public void profile1NounNamesAndLabelsRunsConf1() throws Exception {
		// "volumes" is found in WordNet as "volume", a synonym of "book", once its suffix is detached
		assertEquals(cells("Book=Volume", "Person=Person"), align("p1", "profile1"));
	}

	@Test
	public void profile2WithIndividualsRunsConf2() throws Exception {
		// only Level 5 reads the individuals that Kx3 and Zq3 share
		assertEquals(cells("Book=Book", "Kx3=Zq3", "Person=Person"), align("p2", "profile2"));
	}

	@Test
	public void profile3LargeOntologyRunsConf3() throws Exception {
		// Book=Volume (synonyms) would come from Level 3 alone, which conf3 leaves out
		assertEquals(cells("Book=Book", "Person=Person"), align("p3", "profile3"));
	}

	@Test
	public void profile4UntaggedLabelsOfUnknownNamesRunsConf4() throws Exception {
		assertEquals(cells("Kx1=Zq1", "Kx2=Zq2"), align("p4", "profile4"));
	}

	@Test
	public void profile5CommentsOnlyRunsConf5() throws Exception {
		assertEquals(cells("Kx1=Zq1", "Kx2=Zq2"), align("p5", "profile5"));
	}

	@Test
	public void defaultProfileRunsLevelXAndLevel1() throws Exception {
		assertEquals(cells("Book=Book", "Person=Person"), align("default", "default"));
	}

	@Test
	public void frenchLabelsOfAnAnonymousOntologyAreTranslatedIntoTempThenAligned() throws Exception {
		File translated = new File("temp/local1fr-a.owl.owl");
		new File("temp").mkdirs();
		translated.delete();
		// the stand-in translator leaves the text as it is; the label is now the English one
		assertEquals(cells("Kx1=Zq1", "Kx2=Zq2"), align("fr", "profile4"));
		assertTrue(new String(Files.readAllBytes(translated.toPath()), "UTF-8").contains("\"en\">personne<"));
	}

	@Test
	public void onlyLabelsTaggedInAnotherLanguageAskForTranslation() throws Exception {
		TranslateOnto translator = new TranslateOnto();
		assertTrue(translator.checkOntoForENTranslationNeed(onto("fr-a")));
		// labels tagged "en", then labels with no language tag
		assertFalse(translator.checkOntoForENTranslationNeed(onto("p1-a")));
		assertFalse(translator.checkOntoForENTranslationNeed(onto("p1-b")));
		// a document that cannot be loaded is left as it is
		assertFalse(translator.checkOntoForENTranslationNeed(new File("missing.owl").toURI()));
	}

	@Test
	public void translatedCopyIsFoundUnderAFolderWithASpace() throws Exception {
		File dir = Files.createTempDirectory("automs run").toFile();
		new File(dir, "temp").mkdir();
		String cwd = System.getProperty("user.dir");
		System.setProperty("user.dir", dir.getPath());
		try {
			assertTrue(new File(new TranslateOnto().getTranslatedOnto(onto("fr-a"), 1)).isFile());
		} finally {
			System.setProperty("user.dir", cwd);
		}
	}

	@Test
	public void runsInAJvmWithoutADisplay() throws Exception {
		// as a server (the SEALS platform) may start it; conf1 runs both LSA matchers
		Process run = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true",
				"-cp", System.getProperty("java.class.path"), AUTOMSv2.class.getName(),
				onto("p1-a").toString(), onto("p1-b").toString())
				.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		assertEquals(0, run.waitFor());
	}
}
