// Stand-in for fr.inrialpes.exmo.align.impl.eval.PRecEvaluator of the INRIA Alignment API (not served by any registry).
package fr.inrialpes.exmo.align.impl.eval;

import fr.inrialpes.exmo.align.impl.BasicAlignment;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.semanticweb.owl.align.Alignment;
import org.semanticweb.owl.align.AlignmentException;
import org.semanticweb.owl.align.Evaluator;

/**
 * Precision, recall and F-measure of an alignment against a reference one. A found cell is correct
 * when the reference has a cell with the same two entity URIs and relation.
 */
public class PRecEvaluator implements Evaluator {

    private final BasicAlignment reference;
    private final BasicAlignment found;
    private double precision = 0.;
    private double recall = 0.;
    private double fmeasure = 0.;

    public PRecEvaluator(Alignment reference, Alignment found) throws AlignmentException {
        if (!(reference instanceof BasicAlignment) || !(found instanceof BasicAlignment)) {
            throw new AlignmentException("PRecEvaluator compares two BasicAlignments");
        }
        this.reference = (BasicAlignment) reference;
        this.found = (BasicAlignment) found;
    }

    /** Computes the three measures and returns the F-measure. */
    public double eval(Properties params) throws AlignmentException {
        Set<String> expected = keys(reference);
        Set<String> given = keys(found);
        int correct = 0;
        for (String k : given) {
            if (expected.contains(k)) {
                correct++;
            }
        }
        precision = given.isEmpty() ? 0. : (double) correct / given.size();
        recall = expected.isEmpty() ? 0. : (double) correct / expected.size();
        fmeasure = precision + recall == 0. ? 0. : 2 * precision * recall / (precision + recall);
        return fmeasure;
    }

    private static Set<String> keys(BasicAlignment a) {
        Set<String> keys = new HashSet<String>();
        for (BasicAlignment.Cell c : a.getCells()) {
            keys.add(c.getEntity1URI() + " " + c.getEntity2URI() + " " + c.getRelation());
        }
        return keys;
    }

    public double getPrecision() {
        return precision;
    }

    public double getRecall() {
        return recall;
    }

    public double getFmeasure() {
        return fmeasure;
    }
}
