// Stand-in for fr.inrialpes.exmo.align.ling.JWNLAlignment of the INRIA Alignment API (not served by any registry).
package fr.inrialpes.exmo.align.ling;

import fr.inrialpes.exmo.align.impl.DistanceAlignment;
import fr.inrialpes.exmo.ontosim.string.JWNLDistances;
import fr.inrialpes.exmo.ontowrap.HeavyLoadedOntology;
import fr.inrialpes.exmo.ontowrap.OntowrapException;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.semanticweb.owl.align.Alignment;
import org.semanticweb.owl.align.AlignmentException;
import org.semanticweb.owl.align.AlignmentProcess;

/**
 * Matches classes with classes and properties with properties by the WordNet similarity of their
 * names. Parameters: wndict (WordNet folder), wnvers (WordNet version), wnfunction
 * (basicSynonymySimilarity or cosynonymySimilarity). Each entity of the first
 * ontology gets a cell with its most similar entity of the second one, when that similarity is
 * above 0.
 */
public class JWNLAlignment extends DistanceAlignment implements AlignmentProcess {

    public JWNLAlignment() {
    }

    public void align(Alignment alignment, Properties params) throws AlignmentException {
        super.align(alignment, params);
        String function = params.getProperty("wnfunction", "basicSynonymySimilarity");
        JWNLDistances distances = new JWNLDistances();
        distances.Initialize(params.getProperty("wndict", "dict"), params.getProperty("wnvers", "2.1"));
        HeavyLoadedOntology<Object> o1 = ontology1();
        HeavyLoadedOntology<Object> o2 = ontology2();
        List<Object> props1 = new ArrayList<Object>(o1.getObjectProperties());
        props1.addAll(o1.getDataProperties());
        List<Object> props2 = new ArrayList<Object>(o2.getObjectProperties());
        props2.addAll(o2.getDataProperties());
        try {
            match(new ArrayList<Object>(o1.getClasses()), new ArrayList<Object>(o2.getClasses()), distances, function);
            match(props1, props2, distances, function);
        } catch (OntowrapException e) {
            throw new AlignmentException("Error accessing ontology", e);
        }
    }

    private void match(List<Object> list1, List<Object> list2, JWNLDistances distances, String function)
            throws AlignmentException, OntowrapException {
        for (Object e1 : list1) {
            String n1 = ontology1().getEntityName(e1, "en");
            Object best = null;
            double max = 0.;
            for (Object e2 : list2) {
                String n2 = ontology2().getEntityName(e2, "en");
                double sim;
                if ("cosynonymySimilarity".equals(function)) {
                    sim = distances.cosynonymySimilarity(n1, n2);
                } else if ("basicSynonymySimilarity".equals(function)) {
                    sim = distances.basicSynonymySimilarity(n1, n2);
                } else {
                    throw new AlignmentException("Unknown wnfunction: " + function);
                }
                if (sim > max) {
                    max = sim;
                    best = e2;
                }
            }
            if (best != null) {
                addAlignCell(e1, best, "=", max);
            }
        }
    }
}
