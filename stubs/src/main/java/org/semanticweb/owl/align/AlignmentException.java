// Stand-in for org.semanticweb.owl.align.AlignmentException of the INRIA Alignment API (not served by any registry).
package org.semanticweb.owl.align;

/** Checked error raised while building, cutting or rendering an alignment. */
public class AlignmentException extends Exception {
    public AlignmentException(String message) {
        super(message);
    }

    public AlignmentException(String message, Throwable cause) {
        super(message, cause);
    }
}
