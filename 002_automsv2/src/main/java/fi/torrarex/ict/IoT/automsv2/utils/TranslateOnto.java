/*
 * Rewrites an ontology so that rdfs:label literals tagged with a language other than English
 * become English labels from a web translator resource bundle. checkOntoForENTranslationNeed loads
 * the ontology with the OWL API and reports whether any class, data property or object property
 * has such a label. getTranslatedOnto loads the ontology again, replaces each such label with a
 * translated one, saves the result under temp in the working directory and returns the new file's
 * URI. Both methods overwrite langSource with the tag of each non-English label they meet. The
 * text itself goes through webTranslate, which splits camel-case words before querying the bundle.
 */
package fi.torrarex.ict.IoT.automsv2.utils;

import com.javanetworkframework.rb.util.AbstractWebTranslator;

import fr.inrialpes.exmo.ontowrap.Ontology;
import fr.inrialpes.exmo.ontowrap.OntowrapException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;

import org.semanticweb.owlapi.apibinding.OWLManager;
import org.semanticweb.owlapi.model.AddAxiom;
import org.semanticweb.owlapi.model.IRI;
import org.semanticweb.owlapi.model.OWLAnnotation;
import org.semanticweb.owlapi.model.OWLAnnotationAssertionAxiom;
import org.semanticweb.owlapi.model.OWLAnnotationProperty;
import org.semanticweb.owlapi.model.OWLAxiom;
import org.semanticweb.owlapi.model.OWLClass;
import org.semanticweb.owlapi.model.OWLDataFactory;
import org.semanticweb.owlapi.model.OWLDataProperty;
import org.semanticweb.owlapi.model.OWLLiteral;
import org.semanticweb.owlapi.model.OWLObjectProperty;
import org.semanticweb.owlapi.model.OWLOntology;
import org.semanticweb.owlapi.model.OWLOntologyChangeException;
import org.semanticweb.owlapi.model.OWLOntologyCreationException;
import org.semanticweb.owlapi.model.OWLOntologyFormat;
import org.semanticweb.owlapi.model.OWLOntologyManager;
import org.semanticweb.owlapi.model.OWLOntologyStorageException;
import org.semanticweb.owlapi.model.OWLProperty;
import org.semanticweb.owlapi.model.RemoveAxiom;
import org.semanticweb.owlapi.vocab.OWLRDFVocabulary;

public class TranslateOnto  {
	int nbclass = 0;
	/**
	 * Language tag of the most recent non-English label found by either scanning method; each
	 * match overwrites it, and getTranslatedOnto passes it straight to webTranslate.
	 */
	public String langSource;
	public String langTarget= "en";
	public Ontology ontology = null;

	/**
	 * Loads the ontology at transOnto, swaps non-English rdfs:labels of classes, object properties
	 * and data properties for English ones, writes the result to a new file and returns that
	 * file's URI. ontologyNum only goes into the output file name, so calls with different numbers
	 * write different files for the same ontology name.
	 */
	public URI getTranslatedOnto(URI transOnto, int ontologyNum) throws OntowrapException, OWLOntologyCreationException, OWLOntologyStorageException, URISyntaxException, IOException{
		OWLAnnotationProperty label=null;
    	IRI iri=null;
		//create a manager to translate
         OWLOntologyManager manager = OWLManager.createOWLOntologyManager();
		//Loads the ontology
    	iri = IRI.create(transOnto);
        OWLOntology ont=null;
		OWLDataFactory dataFactory = null;
		
		try {
			manager = OWLManager.createOWLOntologyManager();
			dataFactory = manager.getOWLDataFactory();
			//--label
        	label = dataFactory.getOWLAnnotationProperty(OWLRDFVocabulary.RDFS_LABEL.getIRI());
        	iri=IRI.create(transOnto);
        	ont = manager.loadOntologyFromOntologyDocument(iri);

        } catch (OWLOntologyCreationException e) {
                System.out.println("Could not load ontology: " + e.getMessage());    
        }

		label = dataFactory.getOWLAnnotationProperty(OWLRDFVocabulary.RDFS_LABEL.getIRI());

        OWLAnnotationAssertionAxiom axiom = null;
		OWLAnnotationAssertionAxiom foundAxiom = null;
		OWLAxiom duplicatedAxiom = null;
		
        if (ont != null){
        	// Classes, then object properties, then data properties go through the same steps:
        	// find non-English labels, translate them, and replace the stored label.
        	for(OWLClass cls : ont.getClassesInSignature()){
        		OWLAnnotation ENLabelAnnotation = null;	
        		OWLAnnotation FoundLabelAnnotation = null;	      
                for (OWLAnnotation annotation : cls.getAnnotations(ont, label)) {        
					label = dataFactory.getOWLAnnotationProperty(OWLRDFVocabulary.RDFS_LABEL.getIRI());
                    if (annotation.getValue() instanceof OWLLiteral) {      
                        OWLLiteral val = (OWLLiteral) annotation.getValue();   
						// Only literals with a language tag other than "en" are translated; a
						// label tagged "fi" qualifies, while one tagged "en" or an untagged
						// literal is left alone.
						if (!val.hasLang("en") && val.hasLang()){
							langSource = val.getLang();
							// The label text is lowercased before translation, and the result is
							// tagged "en" in the new annotation.
							String translatedLabel = webTranslate(langSource, (val.getLiteral().toString().toLowerCase()));
							ENLabelAnnotation = dataFactory.getOWLAnnotation(label, dataFactory.getOWLStringLiteral(translatedLabel, "en"));
							FoundLabelAnnotation = dataFactory.getOWLAnnotation(label, val);
							// The old assertion is rebuilt from the same subject, property and
							// literal, so under the OWL API's structural equality it matches the
							// stored axiom and RemoveAxiom can find it. When an entity has several
							// non-English labels, each overwrites these variables, so only the
							// last one is replaced.
							foundAxiom = dataFactory.getOWLAnnotationAssertionAxiom(cls.getIRI(), FoundLabelAnnotation);
							axiom = dataFactory.getOWLAnnotationAssertionAxiom(cls.getIRI(), ENLabelAnnotation);
						}
                    }
				}
                try {
					if (axiom != null){
						// Removal comes before the addition, so the entity ends up with the
						// English label instead of both.
						manager.applyChange(new RemoveAxiom(ont, foundAxiom));
						manager.applyChange(new AddAxiom(ont, axiom));
					}
				} catch (OWLOntologyChangeException e) {
                	System.out.println("The ontology could not be changed: " + e.getMessage());
            	}
            }
			for(OWLProperty objP : ont.getObjectPropertiesInSignature()){
				OWLAnnotation EnLabelAnnotation = null;	
        		OWLAnnotation FoundLabelAnnotation = null;	            
				IRI oopiriToRemoved=null;
				String translatedLabel = "";

                for (OWLAnnotation annotation : objP.getAnnotations(ont, label)) {        
					label = dataFactory.getOWLAnnotationProperty(OWLRDFVocabulary.RDFS_LABEL.getIRI());
                    if (annotation.getValue() instanceof OWLLiteral) {      
                        OWLLiteral val = (OWLLiteral) annotation.getValue();   
						if (!val.hasLang("en") && val.hasLang()){
							langSource = val.getLang();
							translatedLabel = webTranslate(langSource, (val.getLiteral().toString().toLowerCase()));
							EnLabelAnnotation = dataFactory.getOWLAnnotation(label, dataFactory.getOWLStringLiteral(translatedLabel, "en"));
							FoundLabelAnnotation = dataFactory.getOWLAnnotation(label, val);
							foundAxiom = dataFactory.getOWLAnnotationAssertionAxiom(objP.getIRI(), FoundLabelAnnotation);
							axiom = dataFactory.getOWLAnnotationAssertionAxiom(objP.getIRI(), EnLabelAnnotation);
						}
                    }
				}
				try{
					if (axiom != null){
						manager.applyChange(new RemoveAxiom(ont, foundAxiom));
						manager.applyChange(new AddAxiom(ont, axiom));
					}
				} catch (OWLOntologyChangeException e) {
					System.out.println("The ontology could not be changed: " + e.getMessage());
				}
            }
            for(OWLProperty dataP : ont.getDataPropertiesInSignature()){
				OWLAnnotation EnLabelAnnotation = null;	
				OWLAnnotation FoundLabelAnnotation = null;
				
					    
                for (OWLAnnotation annotation : dataP.getAnnotations(ont, label)) {        
					label = dataFactory.getOWLAnnotationProperty(OWLRDFVocabulary.RDFS_LABEL.getIRI());
                    if (annotation.getValue() instanceof OWLLiteral) {      
                        OWLLiteral val = (OWLLiteral) annotation.getValue();   
						if (!val.hasLang("en") && val.hasLang()){
							langSource = val.getLang();
							String translatedLabel = webTranslate(langSource, (val.getLiteral().toString().toLowerCase()));
							EnLabelAnnotation = dataFactory.getOWLAnnotation(label, dataFactory.getOWLStringLiteral(translatedLabel, "en"));
							FoundLabelAnnotation = dataFactory.getOWLAnnotation(label, val);
							foundAxiom = dataFactory.getOWLAnnotationAssertionAxiom(dataP.getIRI(), FoundLabelAnnotation);
							axiom = dataFactory.getOWLAnnotationAssertionAxiom(dataP.getIRI(), EnLabelAnnotation);
						}
                    }
				}
				try {
					if (axiom != null){
						manager.applyChange(new RemoveAxiom(ont, foundAxiom));
						manager.applyChange(new AddAxiom(ont, axiom));
					}
				} catch (OWLOntologyChangeException e) {
					System.out.println("The ontology could not be changed: " + e.getMessage());
				}
            }

            System.out.println("Loaded ontology: " + ont.getOntologyID().toString()); 

			// Named after the document it was loaded from: an anonymous ontology has no ontology IRI.
			String ontName = manager.getOntologyDocumentIRI(ont).toQuotedString();	 
			 
            int singlehashpos= ontName.lastIndexOf("/");
 
            // Keeps the text after the last slash and drops the final character of the IRI string,
            // e.g. "a/b/onto.owl>" gives "onto.owl".
            ontName = ontName.substring(singlehashpos+1, ontName.length()-1);

			System.out.println("Loaded ontology name: " + ontName); 
			// Cuts the name at ".rdf", e.g. "sensors.rdf" becomes "sensors".
			if(ontName.indexOf(".rdf")>0) ontName = ontName.substring(0,ontName.indexOf(".rdf"));
			System.out.println("Loaded ontology name: " + ontName); 
			
            System.getProperty("file.separator");
			String TranslatedOntosDir ="";
			TranslatedOntosDir = "temp";
			// For example, with ontologyNum 2 and ontName "sensors" the file is
			// user.dir/temp/local2sensors.owl; number and name are joined with no separator.
			String outputOntology = System.getProperty("user.dir") + '/'+ TranslatedOntosDir + "/local" + ontologyNum
				+ ontName + ".owl";

			// The temp directory must already exist under the working directory; otherwise the
			// stream cannot be opened and an IOException leaves the method.
			FileOutputStream fos = new FileOutputStream(outputOntology);
			// The copy is saved in the same format the ontology was read in.
			OWLOntologyFormat format = manager.getOntologyFormat(ont);

        	try {
				manager.saveOntology(ont, format, fos);
			} catch (OWLOntologyStorageException e) {            
        			System.out.println("Could not save ontology: " + e.getMessage());
					  // The storage error is printed and then rethrown, and the finally block
					  // still closes the stream.
					  throw e;
				  } finally {
				fos.close();
			}
			// File.toURI escapes characters such as spaces and gives forward slashes on Windows
			// too, so the path always parses as a file URI.
			transOnto = new File(outputOntology).toURI();
			 
                   
            // Once written, the edited ontology is dropped from the manager; only the file
            // remains.
            manager.removeOntology(ont);
        }

		// This is either the file URI of the translated copy or, when loading failed, the URI that
		// was passed in.
		return transOnto;
	}

	/**
	 * Returns true if any class, data property or object property has an rdfs:label literal whose
	 * language tag is not "en"; untagged labels need none. The break leaves only the annotation
	 * loop of the current entity, so scanning goes on and langSource ends as the language of the
	 * last match.
	 */
	public boolean checkOntoForENTranslationNeed(URI transOnto) throws OntowrapException{
		boolean needTranslation = false;
		OWLOntology ont=null;
		OWLAnnotationProperty label=null;
		IRI iri=null;
    	OWLOntologyManager manager= null;
		OWLDataFactory df=null;
		try {
			manager = OWLManager.createOWLOntologyManager(); 
			df=manager.getOWLDataFactory();
			//--label
        	label = df.getOWLAnnotationProperty(OWLRDFVocabulary.RDFS_LABEL.getIRI());
        	iri=IRI.create(transOnto);
        	ont = manager.loadOntologyFromOntologyDocument(iri);
        } catch (OWLOntologyCreationException e) {
                 System.out.println("Could not load ontology: " + e.getMessage());           	
        }
		// As in getTranslatedOnto, an ontology that cannot be loaded is left as it is.
		if (ont == null) return needTranslation;

		for(OWLClass cl : ont.getClassesInSignature()){
                	                    
			for (OWLAnnotation annotation : cl.getAnnotations(ont, label)) {        
				label = df.getOWLAnnotationProperty(OWLRDFVocabulary.RDFS_LABEL.getIRI());
				if (annotation.getValue() instanceof OWLLiteral) { 
					OWLLiteral val = (OWLLiteral) annotation.getValue();					
					if (!val.hasLang("en") && val.hasLang()){
						langSource = val.getLang();
						needTranslation	= true;
						break;
					}
				}
			} 
		}
		// Data properties are checked here before object properties, the reverse of
		// getTranslatedOnto's order, so langSource can differ after running the two methods on the
		// same ontology.
		for(OWLDataProperty dp : ont.getDataPropertiesInSignature()) {
			for (OWLAnnotation annotation : dp.getAnnotations(ont, label)) {        
				label = df.getOWLAnnotationProperty(OWLRDFVocabulary.RDFS_LABEL.getIRI());
				if (annotation.getValue() instanceof OWLLiteral) { 
					OWLLiteral val = (OWLLiteral) annotation.getValue();					
					if (!val.hasLang("en") && val.hasLang()){
						langSource = val.getLang();
						needTranslation	= true;
						break;
					}
				}
			} 
		}
		for(OWLObjectProperty op : ont.getObjectPropertiesInSignature()) {
			for (OWLAnnotation annotation : op.getAnnotations(ont, label)) {        
				label = df.getOWLAnnotationProperty(OWLRDFVocabulary.RDFS_LABEL.getIRI());
				if (annotation.getValue() instanceof OWLLiteral) { 
					OWLLiteral val = (OWLLiteral) annotation.getValue();					
					if (!val.hasLang("en") && val.hasLang()){
						langSource = val.getLang();
						needTranslation	= true;
						break;
					}
				}
			}
		}
			
		return needTranslation;
	}

	/**
	 * Translates one label from srcLang into English. It returns the translation, the spaced-out
	 * fragment when the bundle gives null, or the empty string when srcLang is already English.
	 */
	public String webTranslate(String srcLang, String fragment){
		String output = "";
		String translatedText = "";

		// Puts a space between any character and an uppercase letter after it. Matches do not
		// overlap, so "TempSensorID" becomes "Temp Sensor ID": after "rI" is matched, the final
		// "D" has no preceding unmatched character.
		fragment = fragment.replaceAll("(.)(\\p{Lu})", "$1 $2");
		// The map holds one entry from source language to fragment. It is read back with
		// srcLoc.toString(), which for a plain lowercase code such as "fi" gives the same key.
		Map srcText = new TreeMap(); //create a map, key is the input language, value is the word to translate
		srcText.put(srcLang, fragment); 

		Locale srcLoc = new Locale(srcLang);
		Locale dstLoc = new Locale("en");

		// With an English source nothing is looked up, and translatedText keeps its initial empty
		// string.
		if(!(srcLoc.getLanguage()).equals(dstLoc.getLanguage()) && fragment != null){			 
			// The bundle is found by class name for the English locale and must be an
			// AbstractWebTranslator, because otherwise the cast throws.
			final AbstractWebTranslator res = (AbstractWebTranslator)
			ResourceBundle.getBundle("com.javanetworkframework.rb.com.freetranslation." + 
			"FreeTranslationTranslatorRB", dstLoc);
			translatedText = (String) res.getString(
			(String)srcText.get(srcLoc.toString()), srcLoc
			);
			// A null reply falls back to the fragment, which by now contains the spaces inserted
			// above.
			if(translatedText == null) translatedText = fragment;
		} 
		return translatedText;
	}    
	
}
