package fi.torrarex.ict.IoT.automsv2.methods;

import fr.inrialpes.exmo.align.impl.BasicAlignment;
import fr.inrialpes.exmo.align.impl.BasicParameters;

import java.net.URI;
import java.util.Properties;

import org.semanticweb.owl.align.AlignmentException;
import org.semanticweb.owl.align.AlignmentProcess;

/**
 * Level 1 classes fusion: the label-based and the comment-based EXcoclu methods, each with the hard
 * cut of its own level 1 method, merged into one alignment.
 */
public class Level1SynthesizedAlignmentMethod {//class for Automatic Matching/Alignment methods

    /**Perform the automatic matching/alignment using a combination from the following methods:
     * 1. EXcocluLabelsAlignmentMethod, hardCut 0.986 value
     * 2. EXcocluCommentsNoLangAlignmentMethod, hardCut 0.987 value
     * @param ontologyiri1 the URI of the ontology1
     * @param ontologyiri2 the URI of the ontology2
     * @return BasicAlignment the matching/alignments found for the ontology parts of ontologyiri1 and ontologyiri2
     */
    public BasicAlignment computeMethod(URI ontologyiri1, URI ontologyiri2) throws AlignmentException {
        BasicAlignment basicalignment = new BasicAlignment();//store the selected matching from the combination of the methods
        Properties p = new BasicParameters();

	AlignmentProcess ed = new EXcocluLabelsAlignmentMethod();
        p.setProperty("debug", "1");
	ed.init(ontologyiri1, ontologyiri2);
	ed.align(null, p);
        ed.cut("hard", 0.986);

	AlignmentProcess ed2 = new EXcocluCommentsNoLangAlignmentMethod();
	ed2.init(ontologyiri1, ontologyiri2);
	ed2.align(null, p);
        ed2.cut("hard", 0.987);
	((BasicAlignment)ed).ingest(ed2);

	basicalignment = (BasicAlignment)((BasicAlignment)ed).clone();//clone the returned alignment as the selected matching

	return basicalignment;
    }
}
