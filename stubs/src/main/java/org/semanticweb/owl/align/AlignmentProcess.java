// Stand-in for org.semanticweb.owl.align.AlignmentProcess of the INRIA Alignment API (not served by any registry).
package org.semanticweb.owl.align;

import java.util.Properties;

/** An alignment that computes its own correspondences. */
public interface AlignmentProcess extends Alignment {
    /** Computes the correspondences, starting from the given alignment when it is not null. */
    void align(Alignment initial, Properties params) throws AlignmentException;
}
