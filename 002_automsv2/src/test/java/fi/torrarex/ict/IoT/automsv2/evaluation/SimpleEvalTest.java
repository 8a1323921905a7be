/*
 * Each test swaps System.out and System.err for buffers so it can read what SimpleEval prints.
 * Threshold lines go to stderr and the best F-measure to stdout. At threshold 0.2 both found cells
 * stay: precision 1/2 and recall 1/2 give F 0.5. At 0.4 only a1=b1 stays: precision 1.0, recall
 * 0.5, F = 2·1·0.5/1.5 ≈ 0.667, the best. At 1.0 no cell is left, so F is 0.0.
 */
package fi.torrarex.ict.IoT.automsv2.evaluation;

import static org.junit.Assert.assertTrue;

import fr.inrialpes.exmo.align.impl.BasicAlignment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * SimpleEval's figures for a found alignment of a1..a3 to b1..b3 against a reference alignment:
 * a1=b1 is right (0.9), a2=b3 is wrong (0.3); the reference holds a1=b1 and a2=b2.
 */
public class SimpleEvalTest {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final ByteArrayOutputStream err = new ByteArrayOutputStream();
	private PrintStream stdout, stderr;
	private BasicAlignment found, reference;

	private static BasicAlignment alignment(Object... cells) throws Exception {
		BasicAlignment a = new BasicAlignment();
		for (int i = 0; i < cells.length; i += 3) {
			// Arguments come in threes: local name in a, local name in b, confidence. The cast
			// needs a boxed Double, so an int literal would throw ClassCastException.
			a.addAlignCell(new URI("http://example.org/a#" + cells[i]), new URI("http://example.org/b#" + cells[i + 1]), "=", (Double) cells[i + 2]);
		}
		return a;
	}

	@Before
	public void setUp() throws Exception {
		found = alignment("a1", "b1", 0.9, "a2", "b3", 0.3);
		reference = alignment("a1", "b1", 1.0, "a2", "b2", 1.0);
		stdout = System.out;
		stderr = System.err;
		// Autoflush makes the printed text reach the buffer before the asserts read it.
		System.setOut(new PrintStream(out, true));
		System.setErr(new PrintStream(err, true));
	}

	@After
	public void tearDown() {
		// Restoring the streams keeps later tests' output on the console.
		System.setOut(stdout);
		System.setErr(stderr);
	}

	@Test
	public void evalThresholdReportsEachCutAndTheBestF() {
		new SimpleEval().evalThreshold(found, reference);
		String figures = err.toString();
		assertTrue(figures, figures.contains("Threshold 0.2 : 0.5 over 2 cells"));
		assertTrue(figures, figures.contains("Precision  : 1.0 over 1 cells"));
		assertTrue(figures, figures.contains("Threshold 0.4 : 0.6666666666666666 over 1 cells"));
		assertTrue(figures, figures.contains("Threshold 1.0 : 0.0 over 0 cells"));
		assertTrue(out.toString(), out.toString().contains("Best F-measure:0.6666666666666666"));
	}
}
