// Stand-in for org.semanticweb.owl.align.Alignment of the INRIA Alignment API (not served by any registry).
package org.semanticweb.owl.align;

/** A set of correspondences between the entities of two ontologies. */
public interface Alignment {
    /** Sets the two ontologies (for example their URIs). */
    void init(Object onto1, Object onto2) throws AlignmentException;

    /** Removes correspondences; "hard" drops those whose strength is below threshold. */
    void cut(String method, double threshold) throws AlignmentException;

    /** Hands the alignment to a visitor, for example a renderer. */
    void render(AlignmentVisitor visitor) throws AlignmentException;
}
