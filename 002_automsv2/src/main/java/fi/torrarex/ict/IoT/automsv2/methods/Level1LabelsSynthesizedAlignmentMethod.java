package fi.torrarex.ict.IoT.automsv2.methods;

import fr.inrialpes.exmo.align.impl.BasicAlignment;
import fr.inrialpes.exmo.align.impl.BasicParameters;

import java.net.URI;
import java.util.Properties;

import org.semanticweb.owl.align.AlignmentException;
import org.semanticweb.owl.align.AlignmentProcess;

/**
 * This class is responsible for invoking the EXcocluLabelsAlignmentMethod followed by a hard cut.
 */
public class Level1LabelsSynthesizedAlignmentMethod {//class for Automatic Matching/Alignment methods

    /**Perform the automatic matching/alignment using a combination from the following methods:
     * 1. EXcocluLabelsAlignmentMethod
     * 2. hardCut 0.986 value    
     * @param ontologyiri1 the URI of the ontology1
     * @param ontologyiri2 the URI of the ontology2
     * @return BasicAlignment the matching/alignments found for the ontology parts of ontologyiri1 and ontologyiri2
     **/
    public BasicAlignment computeMethod(URI ontologyiri1, URI ontologyiri2) throws AlignmentException {
        BasicAlignment basicalignment = new BasicAlignment();//Store the selected matching from the combination of the methods
        Properties p = new BasicParameters();

        //Perform EXcocluLabelsAlignmentMethod
	AlignmentProcess ed = new EXcocluLabelsAlignmentMethod();
        p.setProperty("debug", "1");
	ed.init(ontologyiri1, ontologyiri2);
	// Passing null means the method starts from no given alignment.
	ed.align(null, p);

	// Only cells with confidence of at least 0.986 survive the hard cut.
	double thres = 0.986;
        ed.cut("hard", thres);
	// The returned object is a clone of ed; the empty BasicAlignment created above is discarded.
	basicalignment = (BasicAlignment)((BasicAlignment)ed).clone();//clone the returned alignment as the selected matching

	return basicalignment;
    }
}
