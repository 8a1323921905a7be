package fi.torrarex.ict.IoT.automsv2.methods;

import fr.inrialpes.exmo.align.impl.BasicAlignment;
import fr.inrialpes.exmo.align.impl.BasicParameters;

import java.net.URI;
import java.util.Properties;

import org.semanticweb.owl.align.AlignmentException;
import org.semanticweb.owl.align.AlignmentProcess;

/**
 * Runs the LSA vector-space method on labels, comments and data property labels once and keeps
 * only cells with confidence of 0.98 or more.
 */
public class Level4SynthesizedAlignmentMethod {//class for Automatic Matching/Alignment methods

    /**Perform the automatic matching/alignment using a combination from the following methods:
     * 1. LsaVectorSpaceLabelsAlignmentMethod
     * 2. hardCut 0.98 value
     * @param ontologyiri1 the URI of the ontology1
     * @param ontologyiri2 the URI of the ontology2
     * @return BasicAlignment the matching/alignments found for the ontology parts of ontologyiri1 and ontologyiri2
     */
    public BasicAlignment computeMethod(URI ontologyiri1, URI ontologyiri2) throws AlignmentException {
        BasicAlignment basicalignment = new BasicAlignment();//store the selected matching from the combination of the methods

        Properties p = new BasicParameters();
	AlignmentProcess ed = method();
	ed.init(ontologyiri1, ontologyiri2);
	ed.align(null, p);
	double thres = 0.98;
        ed.cut("hard", thres);
	basicalignment = (BasicAlignment)((BasicAlignment)ed).clone();//clone the returned alignment as the selected matching

        return basicalignment;
    }

    /** The method that is run and cut. */
    protected AlignmentProcess method() {
        return new LsaVectorSpaceLabelsAlignmentMethod();
    }
}
