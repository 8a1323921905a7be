package fi.torrarex.ict.IoT.automsv2.methods;

import fr.inrialpes.exmo.align.impl.BasicAlignment;
import fr.inrialpes.exmo.align.impl.BasicParameters;

import java.net.URI;
import java.util.Properties;

import org.semanticweb.owl.align.AlignmentException;
import org.semanticweb.owl.align.AlignmentProcess;

/**
 * Runs EXcocluCommentsNoLangAlignmentMethod over two ontologies, merges the results and keeps only
 * high-confidence cells.
 */
public class Level1CommentsSynthesizedAlignmentMethod {//class for Automatic Matching/Alignment methods

    /**Perform the automatic matching/alignment using a combination from the following methods:
     * 1. EXcocluCommentsNoLangAlignmentMethod
     * 2. EXcocluCommentsNoLangAlignmentMethod
     * 3. hardCut 0.987 value
     * @param ontologyiri1 the URI of the ontology1
     * @param ontologyiri2 the URI of the ontology2
     * @return BasicAlignment the matching/alignments found for the ontology parts of ontologyiri1 and ontologyiri2
     */
    public BasicAlignment computeMethod(URI ontologyiri1, URI ontologyiri2) throws AlignmentException {
        BasicAlignment basicalignment = new BasicAlignment();//store the selected matching from the combination of the methods
        Properties p = new BasicParameters();

	AlignmentProcess ed = new EXcocluCommentsNoLangAlignmentMethod();
        p.setProperty("debug", "1");
	ed.init(ontologyiri1, ontologyiri2);
	ed.align(null, p);

    	// A second instance of the same method is aligned with the same parameters, and its cells
    	// are then ingested into ed, so the result holds the cells of both runs.
    	AlignmentProcess ed2 = new EXcocluCommentsNoLangAlignmentMethod();
        p.setProperty("debug", "1");
	ed2.init(ontologyiri1, ontologyiri2);
	ed2.align(null, p);
	((BasicAlignment)ed).ingest(ed2);
	// The hard cut keeps only cells whose confidence reaches 0.987; it acts on ed after the merge,
	// so it applies to cells from both runs.
	double thres = 0.987;
        ed.cut("hard", thres);
	// The caller gets a clone of ed, not the BasicAlignment created at the top.
	basicalignment = (BasicAlignment)((BasicAlignment)ed).clone();//clone the returned alignment as the selected matching

	return basicalignment;
    }
}
