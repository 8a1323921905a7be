// Stand-in for org.semanticweb.owl.align.AlignmentVisitor of the INRIA Alignment API (not served by any registry).
package org.semanticweb.owl.align;

/** Receives an alignment from Alignment.render. */
public interface AlignmentVisitor {
    void visit(Alignment alignment) throws AlignmentException;
}
