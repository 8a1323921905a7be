// Stand-in for fr.inrialpes.exmo.ontowrap.Ontology of the INRIA Alignment API (not served by any registry).
package fr.inrialpes.exmo.ontowrap;

import java.net.URI;

/** An ontology read from a URI; O is the type of its entities. */
public interface Ontology<O> {
    /** The URI the ontology was read from. */
    URI getURI();
}
