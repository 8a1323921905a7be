package fi.torrarex.ict.IoT.automsv2.methods;

import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.ontology.OntModelSpec;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.RDFNode;

import fr.inrialpes.exmo.align.impl.BasicAlignment;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.semanticweb.owl.align.Alignment;
import org.semanticweb.owl.align.AlignmentException;
import org.semanticweb.owl.align.AlignmentProcess;

import unnamed.BinaryTreeLabeler;
import unnamed.CacheEntry;
import unnamed.DefaultMatcher;
import unnamed.DefaultSettings;
import unnamed.Match;
import unnamed.Matcher;
import unnamed.OntClassNode;
import unnamed.OntClassRecord;
import unnamed.Query;
import unnamed.Session;
import unnamed.SessionRunner;
import unnamed.WordCounter;

/**
 * Compression-based matching of class labels (language "en" or none). Each labelled class of the second
 * ontology becomes a cluster whose character codes are built from its label; the label of each
 * class of the first ontology is scored under every cluster's codes (DefaultMatcher's score). The
 * confidence of a pair is the label's score under its own codes over its score under the other
 * one's, taken in both directions (the smaller counts), so it is 1.0 only for labels made of the
 * same characters in the same proportions. Each class of the first ontology gets a cell with its
 * best cluster. Cells hold the class URIs.
 */
public class EXcocluLabelsAlignmentMethod extends BasicAlignment implements AlignmentProcess {

    public String lang = "en";

    public EXcocluLabelsAlignmentMethod() {
	super();
    }

    /**
     * The text of a class that is compared: its label in lang, else its label without a language
     * tag (read as English, as TranslateOnto does), or null when it has neither.
     */
    protected String textOf(OntClass cls) {
	String label = cls.getLabel(lang);
	Iterator<RDFNode> untagged = cls.listLabels("");
	return label == null && untagged.hasNext() ? untagged.next().asLiteral().getString() : label;
    }

    public void align(Alignment alignment, Properties params) throws AlignmentException {
	loadInit(alignment);
	if ( init != null ) ingest( init );
	List<OntClass> classes1 = classesWithText(getOntologyObject1());
	List<OntClass> classes2 = classesWithText(getOntologyObject2());

	Session session = new Session();
	session.setOptions(new BinaryTreeLabeler());
	session.setSettings(new DefaultSettings());
	SessionRunner runner = new SessionRunner();
	runner.setSession(session);
	Matcher matcher = new DefaultMatcher();

	// one cluster per class of the second ontology, with the score of its text under its own codes
	List<CacheEntry> clusters = new ArrayList<CacheEntry>();
	List<String> texts2 = new ArrayList<String>();
	List<Integer> ownScores2 = new ArrayList<Integer>();
	for (OntClass cl2 : classes2) {
	    String text2 = textOf(cl2);
	    CacheEntry cluster = cluster(runner, cl2, text2);
	    clusters.add(cluster);
	    texts2.add(text2);
	    ownScores2.add(matcher.match(cluster, text2).score);
	}

	int id = 0;
	for (OntClass cl1 : classes1) {
	    OntClassNode node = new OntClassNode(cl1, id++, lang);
	    node.line = textOf(cl1);
	    CacheEntry own = cluster(runner, cl1, node.line);
	    int ownScore = matcher.match(own, node.line).score;
	    double best = 0.;
	    CacheEntry bestCluster = null;
	    for (int j = 0; j < clusters.size(); j++) {
		CacheEntry other = clusters.get(j);
		double conf = Math.min(ratio(ownScore, matcher.match(other, node.line)),
				       ratio(ownScores2.get(j), matcher.match(own, texts2.get(j))));
		if (conf > best) {
		    best = conf;
		    bestCluster = other;
		}
	    }
	    if (bestCluster != null) {
		addAlignCell(URI.create(node.getOntClass().getURI()), URI.create(bestCluster.getUri()), "=", best);
	    }
	}
    }

    /**
     * The text's score under its own codes over its score under the other codes; both scores are in
     * percent of the text's length under a code of its own characters, so this is the ratio of its
     * lengths in bits under the two codes.
     */
    private static double ratio(int ownScore, Match other) {
	return other.score <= 0 ? 0. : Math.min(1., (double) ownScore / other.score);
    }

    /** A cluster holding the text of one class, with codes built from its characters. */
    private CacheEntry cluster(SessionRunner runner, OntClass cls, String text) {
	CacheEntry built = (CacheEntry) runner.runQuery(new WordCounter(text, true, true));
	OntClassRecord record = new OntClassRecord();
	record.load(cls, lang);
	record.add((Query) built.getResult());
	record.setSource(text);
	return record;
    }

    /** The named classes of the ontology at the given URI that have a text; imports are not read. */
    private List<OntClass> classesWithText(Object onto) throws AlignmentException {
	if (!(onto instanceof URI)) {
	    throw new AlignmentException("Ontology URI expected: " + onto);
	}
	List<OntClass> classes = new ArrayList<OntClass>();
	try {
	    OntModel model = ModelFactory.createOntologyModel(OntModelSpec.OWL_MEM);
	    model.getDocumentManager().setProcessImports(false);
	    model.read(onto.toString());
	    for (Iterator<OntClass> it = model.listClasses(); it.hasNext(); ) {
		OntClass cls = it.next();
		String text = cls.isAnon() ? null : textOf(cls);
		if (text != null && text.trim().length() > 0) {
		    classes.add(cls);
		}
	    }
	} catch (RuntimeException e) {
	    throw new AlignmentException("Cannot read " + onto, e);
	}
	return classes;
    }
}
