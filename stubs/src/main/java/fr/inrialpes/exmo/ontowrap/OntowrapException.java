// Stand-in for fr.inrialpes.exmo.ontowrap.OntowrapException of the INRIA Alignment API (not served by any registry).
package fr.inrialpes.exmo.ontowrap;

/** Checked error raised while loading or reading an ontology. */
public class OntowrapException extends Exception {
    public OntowrapException(String message) {
        super(message);
    }

    public OntowrapException(String message, Throwable cause) {
        super(message, cause);
    }
}
