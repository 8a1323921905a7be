package fi.torrarex.ict.IoT.automsv2.methods;

import fr.inrialpes.exmo.align.impl.BasicAlignment;
import fr.inrialpes.exmo.align.impl.BasicParameters;

import java.net.URI;
import java.util.Properties;

import org.semanticweb.owl.align.AlignmentException;
import org.semanticweb.owl.align.AlignmentProcess;

/**
 * Runs LsaVectorSpaceAndWordNetAlignmentMethod once and keeps only cells with confidence of 0.98
 * or more.
 */
public class Level3SynthesizedAlignmentMethod {//class for Automatic Matching/Alignment methods

    /**Perform the automatic matching/alignment using a combination from the following methods:
     * 1. LsaVectorSpaceAndWordNetAlignmentMethod
     * 2. hardCut 0.98 value
     * @param ontologyiri1 the URI of the ontology1
     * @param ontologyiri2 the URI of the ontology2
     * @return BasicAlignment the matching/alignments found for the ontology parts of ontologyiri1 and ontologyiri2
     */
    public BasicAlignment computeMethod(URI ontologyiri1, URI ontologyiri2) throws AlignmentException {
        BasicAlignment basicalignment = new BasicAlignment();//store the selected matching from the combination of the methods

        Properties p = new BasicParameters();
	double thres = 1.0;
        //LSA Vector Space and WordNet Based Alignment Method
	AlignmentProcess ed = new LsaVectorSpaceAndWordNetAlignmentMethod();
	ed.init(ontologyiri1, ontologyiri2);
	// A null initial alignment and empty parameters are passed, so the method runs with its
	// defaults.
	ed.align(null, p);
	thres = 0.98;
        // The 1.0 set above is never used; this 0.98 is the cut applied.
        ed.cut("hard", thres);
	basicalignment = (BasicAlignment)((BasicAlignment)ed).clone();//clone the returned alignment as the selected matching

        return basicalignment;
    }
}
