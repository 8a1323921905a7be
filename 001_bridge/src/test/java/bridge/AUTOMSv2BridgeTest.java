/*
 * Tests AUTOMSv2Bridge as the platform drives it: a plain align must return a file URL whose RDF
 * pairs TempSensor with TemperatureSensor, an align given an input alignment must throw
 * ToolException, and a malformed URL must throw ToolBridgeException.
 */
package bridge;

import static org.junit.Assert.assertTrue;

import eu.sealsproject.platform.res.tool.api.ToolBridgeException;
import eu.sealsproject.platform.res.tool.api.ToolException;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The bridge as the SEALS platform calls it. The tests run in 002_automsv2 (see the pom), which
 * holds file_properties.xml, dict/ and the example ontologies.
 */
public class AUTOMSv2BridgeTest {

	private static URL example(String name) throws Exception {
		// The relative path resolves against the working directory, so example/ must be there.
		return new File("example/" + name).toURI().toURL();
	}

	@Test
	public void alignReturnsTheUrlOfAFileHoldingTheAlignment() throws Exception {
		URL alignment = new AUTOMSv2Bridge().align(example("source.owl"), example("target.owl"));
		String rdf = new String(Files.readAllBytes(Paths.get(alignment.toURI())));
		// The \s* lets any whitespace or line break sit between the two entity elements; the whole
		// RDF is the failure message.
		assertTrue(rdf, Pattern.compile("<entity1 rdf:resource='http://example.org/source.owl#TempSensor'/>\\s*"
				+ "<entity2 rdf:resource='http://example.org/target.owl#TemperatureSensor'/>").matcher(rdf).find());
	}

	@Test(expected = ToolException.class)
	public void alignWithAnInputAlignmentIsNotSupported() throws Exception {
		new AUTOMSv2Bridge().align(example("source.owl"), example("target.owl"), example("target.owl"));
	}

	@Test(expected = ToolBridgeException.class)
	public void aUrlThatIsNoUriEndsInToolBridgeException() throws Exception {
		// java.net.URL accepts the space, but URI syntax rejects it.
		new AUTOMSv2Bridge().align(new URL("file:source onto.owl"), example("target.owl"));
	}
}
