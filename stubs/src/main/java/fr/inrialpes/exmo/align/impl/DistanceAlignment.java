// Stand-in for fr.inrialpes.exmo.align.impl.DistanceAlignment of the INRIA Alignment API (not served by any registry).
package fr.inrialpes.exmo.align.impl;

import fr.inrialpes.exmo.ontowrap.HeavyLoadedOntology;
import fr.inrialpes.exmo.ontowrap.OWLAPIHeavyOntology;
import fr.inrialpes.exmo.ontowrap.OntowrapException;

import java.net.URI;
import java.util.Properties;

import org.semanticweb.owl.align.Alignment;
import org.semanticweb.owl.align.AlignmentException;
import org.semanticweb.owl.align.AlignmentProcess;

/**
 * Base of the matching methods: init loads both ontologies (given as URIs) with the OWL API, and
 * subclasses compare their entities in align and store the matches with addAlignCell.
 */
public class DistanceAlignment extends BasicAlignment implements AlignmentProcess {

    public DistanceAlignment() {
    }

    public void init(Object onto1, Object onto2, Object ontologies) throws AlignmentException {
        super.init(onto1, onto2, ontologies);
        setOntologies(load(onto1), load(onto2));
    }

    private static Object load(Object onto) throws AlignmentException {
        if (!(onto instanceof URI)) {
            return onto;
        }
        try {
            return new OWLAPIHeavyOntology((URI) onto);
        } catch (OntowrapException e) {
            throw new AlignmentException("Cannot load ontology " + onto, e);
        }
    }

    @SuppressWarnings("unchecked")
    public HeavyLoadedOntology<Object> ontology1() {
        return (HeavyLoadedOntology<Object>) getOntologyObject1();
    }

    @SuppressWarnings("unchecked")
    public HeavyLoadedOntology<Object> ontology2() {
        return (HeavyLoadedOntology<Object>) getOntologyObject2();
    }

    /** Takes over the cells of the given alignment; subclasses add their own matches. */
    public void align(Alignment alignment, Properties params) throws AlignmentException {
        loadInit(alignment);
        if (init != null) {
            ingest(init);
        }
    }
}
