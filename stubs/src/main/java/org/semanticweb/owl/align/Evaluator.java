// Stand-in for org.semanticweb.owl.align.Evaluator of the INRIA Alignment API (not served by any registry).
package org.semanticweb.owl.align;

import java.util.Properties;

/** Compares an alignment with another one. */
public interface Evaluator {
    /** Runs the comparison and returns its main measure. */
    double eval(Properties params) throws AlignmentException;
}
