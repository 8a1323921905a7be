package fi.torrarex.ict.IoT.automsv2.methods;

import fr.inrialpes.exmo.align.impl.BasicAlignment;
import fr.inrialpes.exmo.align.impl.BasicParameters;
import fr.inrialpes.exmo.align.ling.JWNLAlignment;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.Properties;

import org.semanticweb.owl.align.AlignmentException;
import org.semanticweb.owl.align.AlignmentProcess;

/**
 * This class is responsible for invoking the Level2Synthesized Alignment Method (WordNet based)
 */
public class Level2SynthesizedAlignmentMethod {//class for Automatic Matching/Alignment methods

    /**Perform the automatic matching/alignment using a combination from the following methods:
     * 1. JWNLAlignment using basicSynonymySimilarity
     * 2. JWNLAlignment using cosynonymySimilarity
     * 3. hardCut 0.98 value
     * @param ontologyiri1 the URI of the ontology1
     * @param ontologyiri2 the URI of the ontology2
     * @return BasicAlignment the matching/alignments found for the ontology parts of ontologyiri1 and ontologyiri2
     * @throws IOException
     */
    public BasicAlignment computeMethod(URI ontologyiri1, URI ontologyiri2) throws AlignmentException, IOException {
        BasicAlignment basicalignment = new BasicAlignment();//store the selected matching from the combination of the methods
        Properties p = new BasicParameters();

        String wndir = System.getProperty("user.dir")+'/'+"dict";//where there should be the WordNet dictionary folder
        String separator = System.getProperty("file.separator");//the filename separator is system dependent

        // The new File("") absolute path is the working directory, so for /home/u this gives
        // "/home/u/dict/" with a trailing separator. It replaces the value built from user.dir
        // above.
        wndir = new File("").getAbsolutePath() + separator + "dict" + separator;//where there should be the WordNet dictionary folder
	System.out.println("WordNet path:" + wndir);

	AlignmentProcess ed1 = new JWNLAlignment();
	// The same Properties object is shared by both runs. Each run reads wnfunction when align is
	// called, so ed1 must be aligned before the value is changed for ed2.
	p.setProperty("wndict", wndir);
	p.setProperty("wnvers", "2.1");
	p.setProperty("wnfunction", "basicSynonymySimilarity");
	ed1.init(ontologyiri1, ontologyiri2);
	ed1.align(ed1, p);

    	AlignmentProcess ed2 = new JWNLAlignment();
	// These values overwrite the ones set for ed1. Only wnfunction actually changes.
	p.setProperty("wndict", wndir);
	p.setProperty("wnvers", "2.1");
	p.setProperty("wnfunction", "cosynonymySimilarity");
	ed2.init(ontologyiri1, ontologyiri2);
	ed2.align(ed2, p);
	((BasicAlignment)ed1).ingest(ed2);

	// The cut runs after ed2 has been ingested into ed1, so cells from both similarity functions
	// must reach 0.98 to be kept.
	double thres = 0.98;
        ed1.cut("hard", thres);
	basicalignment = (BasicAlignment)((BasicAlignment)ed1).clone();//clone the returned alignment as the selected matching

        return basicalignment;
    }
}
