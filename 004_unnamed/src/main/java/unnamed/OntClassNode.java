/*
 * A scored item for a Jena ontology class, labelled with the class label in the given language and
 * keeping the class for later retrieval.
 */
package unnamed;

import com.hp.hpl.jena.ontology.OntClass;

public class OntClassNode extends ScoredItem
{	private OntClass ontClass = null;
	
	public OntClassNode(OntClass onto, int id, String lang)
	{	super(onto.getLabel(lang), id);
		setOntClass(onto);
	}

	public void setOntClass(OntClass ontClass) {	this.ontClass = ontClass; }

	public OntClass getOntClass() {	return ontClass;}
}
