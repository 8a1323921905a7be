package fi.torrarex.ict.IoT.automsv2.methods;

import com.hp.hpl.jena.ontology.OntClass;

/**
 * The compression-based matching of EXcocluLabelsAlignmentMethod applied to the class comments,
 * in any language.
 */
public class EXcocluCommentsNoLangAlignmentMethod extends EXcocluLabelsAlignmentMethod {

    public EXcocluCommentsNoLangAlignmentMethod() {
	super();
    }

    protected String textOf(OntClass cls) {
	return cls.getComment(null);
    }
}
