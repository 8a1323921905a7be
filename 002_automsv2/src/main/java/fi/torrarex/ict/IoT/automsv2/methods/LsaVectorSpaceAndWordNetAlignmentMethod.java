/*
 * Aligns two ontologies in two passes, adding cells to this alignment. Properties of both
 * ontologies are gathered into lists and compared pairwise by lowercase name with Levenshtein
 * distance, and each first-ontology property keeps at most its closest partner. For classes, the
 * parse methods build each concept's name and surrounding vicinity text and pass it to an LSA
 * matcher, which returns one WordNet sense string per class. These senses are kept in lists
 * indexed like the class lists. A WordNet similarity matrix over class names supplies the
 * confidences, overridden by 1 when two senses match, and init must succeed before align because
 * align casts both ontologies to HeavyLoadedOntology.
 */
package fi.torrarex.ict.IoT.automsv2.methods;

import fi.torrarex.ict.IoT.automsv2.matchers.MapTermsToWNsensesMatcherLSA;

import fr.inrialpes.exmo.align.impl.DistanceAlignment;
import fr.inrialpes.exmo.ontosim.string.JWNLDistances;
import fr.inrialpes.exmo.ontosim.string.StringDistances;
import fr.inrialpes.exmo.ontowrap.HeavyLoadedOntology;
import fr.inrialpes.exmo.ontowrap.OntowrapException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import org.semanticweb.owl.align.Alignment;
import org.semanticweb.owl.align.AlignmentException;
import org.semanticweb.owl.align.AlignmentProcess;

/**
 * Matches properties by the Levenshtein edit distance between their names
 * (for language "en") and classes by the WordNet similarity of their names.
 * A class pair gets full confidence when both concepts, together with their
 * vicinity (names, comments, properties, individuals, super and sub classes),
 * are mapped by LSA to the same WordNet sense.
 * Properties that both have no name get the PIA distance 1.0.
 */
public class LsaVectorSpaceAndWordNetAlignmentMethod 
                                  extends DistanceAlignment implements AlignmentProcess {
	
	/**
	 * Set by align and again by the parse methods; both casts rely on the type check in init.
	 */
	private HeavyLoadedOntology <Object> honto1 = null;
	private HeavyLoadedOntology <Object> honto2 = null;
	public String lang = "en"; 
	
	
    /** 
     * Constructor
     */
	
    public LsaVectorSpaceAndWordNetAlignmentMethod(){
	super();
    }
    
    public void init( Object o1, Object o2, Object ontologies )
        throws AlignmentException
    {
        super.init( o1, o2, ontologies );
        // Rejects any pair not both loaded as HeavyLoadedOntology, because align and the parse
        // methods cast to that type and call its property, instance and hierarchy queries.
        if (!( (getOntologyObject2() instanceof HeavyLoadedOntology) && 
                (getOntologyObject1() instanceof HeavyLoadedOntology) )) {
            throw new AlignmentException(
                   " requires HeavyLoadedOntology ontology loader" );
        }

    }

    public void align(Alignment alignment, Properties params) throws AlignmentException {
        loadInit( alignment );
        honto1 = (HeavyLoadedOntology <Object> )getOntologyObject1();
        honto2 = (HeavyLoadedOntology <Object> )getOntologyObject2();
    	
    	int i = 0, j = 0;
        int nbclass1 = 0, nbclass2 = 0, nbprop1 = 0, nbprop2 = 0;
        Vector<Object> classlist2 = new Vector<Object>(10);
        Vector<Object> classlist1 = new Vector<Object>(10);
        Vector<Object> proplist2 = new Vector<Object>(10);
        Vector<Object> proplist1 = new Vector<Object>(10);
        // Sense strings per class, kept at the same index as classlist1 and classlist2 so that
        // entry i belongs to classmatrix row i.
        ArrayList ont1ConceptSenses = new ArrayList();
        ArrayList ont2ConceptSenses =  new ArrayList();
        double[][] classmatrix = null;
        double[][] propmatrix = null;
        double pia1 = 1.0; 

        // ingest existing alignments
        if ( init != null ) ingest( init );
        
        // Initialize property matrix
        propmatrix = new double[nbprop1+1][nbprop2+1];
        
        try {
            // Object properties come first, then data properties, so a property's position in
            // proplist1 is its row in propmatrix; the same order gives proplist2 its columns.
            for( Object prop : honto1.getObjectProperties() ){
        	nbprop1++;
        	proplist1.add( prop );
            };
            for( Object prop : honto1.getDataProperties() ){
        	nbprop1++;
        	proplist1.add( prop );
            };
            for( Object prop : honto2.getObjectProperties() ){
        	nbprop2++;
        	proplist2.add( prop );
            };
            for( Object prop : honto2.getDataProperties() ){
        	nbprop2++;
        	proplist2.add( prop );
            };
            // Reallocated now that the counts are known; the extra row and column are never read
            // by the loops below.
            propmatrix = new double[nbprop1+1][nbprop2+1];
            if ( debug > 0 ) 
              System.err.println("Initializing property distances");
            // Initialize property distances
            for( i = 0; i < nbprop1; i++ ){
                Object cl1 = proplist1.get(i);
                String st1 = honto1.getEntityName( cl1, lang );
                if ( st1 != null ) st1 = st1.toLowerCase();
                for( j = 0; j < nbprop2; j++ ){
                    Object cl2 = proplist2.get(j);
                    String st2 = honto2.getEntityName( cl2, lang );
                    if ( st2 != null ) st2 = st2.toLowerCase();
                    if (st1 == null && st2 == null) {
                    	propmatrix[i][j] = pia1;
                    } else {
                    	// Scaled by pia1, which is 1.0, so the stored value is the plain
                    	// Levenshtein result for the two lowercase names.
                    	propmatrix[i][j] = pia1 * 
                    		StringDistances.levenshteinDistance( st1, st2 );
                    }
                }
            }
        } catch (OntowrapException owex) {
        	throw new AlignmentException( "Cannot access class hierarchy", owex );
        }
        if ( debug > 0 ) System.err.print("Storing property alignment\n");
        double threshold = 1.;
        // Store alignment
        for ( i = 0; i < nbprop1; i++ ) {
            boolean found = false;
            int best = 0;
            // Starting max at the threshold means a pair qualifies only with a distance strictly
            // below 1, and the strict comparison keeps the earliest column on ties. Example:
            // distances 0.4 in columns 0 and 2 give best 0 and confidence 0.6.
            double max = threshold;
            for ( j = 0; j < nbprop2; j++ ) {
                if ( propmatrix[i][j] < max ) {
                        found = true;
                        best = j;
                        max = propmatrix[i][j];
                }
            }
            if ( found ) {
                // Confidence is the complement of the distance, so each first-ontology property
                // gets at most one cell, with confidence above 0.
                addAlignCell( proplist1.get(i), proplist2.get(best), "=", 1.-max );
            }
        }
        
        // class-class similarity
        try {
            // Each class triggers a full vicinity parse and an LSA sense lookup here, so the cost
            // grows with the number of classes in both ontologies.
            for( Object cl1 : honto1.getClasses() ){
        	nbclass1++;
        	classlist1.add( cl1 );
        	
        	//Here add this object to getWordNetSenses function
        	//to obtain the related sense
        	String sense = retrieveSenseForFirstOntoConcept(cl1);
        	// Inserting at nbclass1-1, which equals the current list size, appends, so the sense
        	// index matches the class's index in classlist1.
        	ont1ConceptSenses.add( (nbclass1-1) , sense );
            };   	
            for( Object cl2 : honto2.getClasses() ){
        	nbclass2++;
        	classlist2.add( cl2 );
        	
        	//Here add this object to LSA function
        	//to obtain the related sense
        	String sense = retrieveSenseForSecondOntoConcept(cl2);
        	ont2ConceptSenses.add((nbclass2-1) , sense);
            };
            
         } catch (OntowrapException owex) {
        	 throw new AlignmentException( "Cannot access class hierarchy", owex );
            }

        if ( debug > 0 ) System.err.println("Initializing class distances");
        classmatrix = new double[nbclass1+1][nbclass2+1]; 
        
            //here we should connect to wordnet
            JWNLDistances jDist1 = new JWNLDistances();
            
            String sep = System.getProperty("file.separator");
            // WordNet files are looked for in a dict folder under the working directory, e.g.
            // /work/dict/ when started from /work.
            String WordNetDir = new File("").getAbsolutePath()
    				+sep+"dict"+sep; 
            // Must run before computeSimilarity is called in the loop below.
            jDist1.Initialize(WordNetDir, "2.1");
            try{
            for( i = 0; i < nbclass1; i++ ){
                Object cl = classlist1.get(i);
                for( j = 0; j < nbclass2; j++ ) {
                	
                   	// here we have to compute the distance of each concept 
                	//e.g., between cl and 
                	//classlist2.get(j)
                	classmatrix[i][j] = 
         		jDist1.computeSimilarity(
         			ontology1().getEntityName( cl, 
         				lang ).toLowerCase(),
         			ontology2().getEntityName(classlist2.get(j), 
         					lang ).toLowerCase() ); 
                }
            }
        } catch ( OntowrapException owex ) {
        	throw new AlignmentException( "Cannot find entity URI", owex );
        }
        if ( debug > 0 ) System.err.print("Computing class distances in LSAVectorSpace\n");
        for( i = 0; i < nbclass1; i++ ){
            Object cl1 = classlist1.get(i);
            for( j = 0; j < nbclass2; j++ ) {
                Object cl2 = classlist2.get(j);
                String sense1 = (String) ont1ConceptSenses.get(i);
                String sense2 = (String) ont2ConceptSenses.get(j);
                // A match needs both senses equal ignoring case and the sense not to begin with
                // "Sorry,", so a matcher reply with that prefix never gives full confidence, even
                // when both classes got the same reply.
                if(sense1.equalsIgnoreCase(sense2) && !sense2.startsWith("Sorry,")){               
                	classmatrix[i][j] = 1.;
                    double conf = 1.;
                	 addAlignCell( cl1, cl2, "=", conf );
                   }else{	
                	 // Every class pair gets a cell, even when the WordNet similarity is 0, so the
                	 // class part adds nbclass1 times nbclass2 cells.
                	 double conf = classmatrix[i][j];
                	 addAlignCell( cl1, cl2, "=", conf);
                   }   
            }
        }   
    }
    // Replaces every entry containing '#' by the text between '#' and '>'
    private Set<?extends Object> cleanObjectsFromURIs(Set<?extends Object> obj){
    	Object[] arrayObj = obj.toArray();
    	String strObj = "";
    	for(int iter = 0; iter < arrayObj.length; iter++){
    		if(arrayObj[iter].toString().contains("#")){
    			strObj = arrayObj[iter].toString();
    			int hashPos = strObj.indexOf("#")+1;
    			int arrowPos = strObj.indexOf(">");
    			strObj = strObj.substring(hashPos, arrowPos);
    			arrayObj[iter] = strObj;
    	}
  }
    List list = new ArrayList();
    list.addAll(Arrays.asList(arrayObj));
 // The HashSet merges entries that clean to the same text, e.g. two URIs ending in #Room, and does
 // not keep the source order.
 Set<?extends Object> newObj = new HashSet(list);
 obj = newObj;
 return obj;
 }
    private String[] parseObject1(Object o1) throws OntowrapException {

    	honto1 = (HeavyLoadedOntology <Object> )getOntologyObject1();
    	// Slot 0 holds the name, slot 1 the vicinity.
    	String [] ConceptAndVicinity = new String [2];
	    String conceptVicinity = "";
		// Shadows the lang field, so vicinity text is always gathered in "en" whatever that field
		// holds.
		String lang = "en";
		// Obtain Name of the Entity
   		String EntityName = ontology1().getEntityName( o1, lang);
    	// Obtain Names of the Entity
    	Set<String> EntityNames1 = ontology1().getEntityNames( o1, lang );
    	// Obtain Comments of the Entity
    	Set<String> EntityComments1 = ontology1().getEntityComments( o1, lang );
    	// Obtain Object Properties of the Entity
    	Set<?extends Object> ObjProperties1 = honto1.getObjectProperties(o1, 0, 0, 0);
    	// Obtain DataProperties of the Entity
    	Set<?extends Object> DataProperties1 = honto1.getDataProperties(o1, 0, 0, 0);
    	// Obtain Individuals of the Entity
    	Set<?extends Object> individuals1 = honto1.getInstances(o1, 0, 0, 0);
    	//Obtain Super Classes of the Entity
    	Set<?extends Object> superClasses1 = honto1.getSuperClasses(o1, 0, 0 ,0);
    	//Obtain Sub Classes of the Entity
    	Set<?extends Object> subClasses1 = honto1.getSubClasses(o1, 0, 0 ,0);
    	//first of all clean the string from urls
    	ObjProperties1 = cleanObjectsFromURIs(ObjProperties1);
    	DataProperties1 = cleanObjectsFromURIs(DataProperties1);
    	individuals1 = cleanObjectsFromURIs(individuals1);
    	superClasses1 = cleanObjectsFromURIs(superClasses1);
    	subClasses1 = cleanObjectsFromURIs(subClasses1);
    	
	    // conceptVicinity is still empty here, so slot 0 is just the entity name and a comma, e.g.
	    // "Room,"; slot 1 holds the name only through the names set.
	    ConceptAndVicinity[0] = conceptVicinity + EntityName+",";   
    	// Each part is a Set.toString in brackets followed by a comma, in the fixed order names,
    	// comments, object properties, data properties, instances, super classes, sub classes,
    	// e.g. "[room],[a space],[],...".
    	conceptVicinity += EntityNames1.toString()+",";
    	conceptVicinity += EntityComments1.toString()+",";
    	conceptVicinity += ObjProperties1.toString()+",";
    	conceptVicinity += DataProperties1.toString()+",";
    	conceptVicinity += individuals1.toString()+",";
    	conceptVicinity += superClasses1.toString()+",";
    	conceptVicinity += subClasses1.toString() +",";
	    ConceptAndVicinity[1] =  conceptVicinity;


		return ConceptAndVicinity;
   }
    /**
     * Mirrors parseObject1 for the second ontology, so both sides give the LSA matcher text in the
     * same layout.
     */
    private String[] parseObject2(Object o2) throws OntowrapException {
    	
    	honto2 = (HeavyLoadedOntology <Object> )getOntologyObject2();
    	String [] ConceptAndVicinity = new String [2];
	    String conceptVicinity = "";
		String lang = "en";
        String EntityName = ontology2().getEntityName( o2, lang);
    	// Obtain Names of the Entity
    	Set<String> EntityNames2 = ontology2().getEntityNames( o2, lang );
    	// Obtain Comments of the Entity
    	Set<String> EntityComments2 = ontology2().getEntityComments( o2, lang );
    	// Object Properties of the Entity
    	Set<?extends Object> ObjProperties2 = honto2.getObjectProperties(o2, 0, 0, 0);
    	// DataProperties of the Entity
    	Set<?extends Object> DataProperties2 = honto2.getDataProperties(o2, 0, 0, 0);
    	// Individuals of the Entity
    	Set<?extends Object> individuals2 = honto2.getInstances(o2, 0, 0, 0);
    	//Super Classes of the Entity
    	Set<?extends Object> superClasses2 = honto2.getSuperClasses(o2, 0, 0 ,0);
    	//Sub Classes of the Entity
    	Set<?extends Object> subClasses2 = honto2.getSubClasses(o2, 0, 0 ,0);
    	//first of all clean the string from urls
    	ObjProperties2 = cleanObjectsFromURIs(ObjProperties2);
    	DataProperties2 = cleanObjectsFromURIs(DataProperties2);
    	individuals2 = cleanObjectsFromURIs(individuals2);
    	superClasses2 = cleanObjectsFromURIs(superClasses2);
    	subClasses2 = cleanObjectsFromURIs(subClasses2);
    	
	    ConceptAndVicinity[0] = conceptVicinity + EntityName+",";   
    	conceptVicinity += EntityNames2.toString()+",";
    	conceptVicinity += EntityComments2.toString()+",";
    	conceptVicinity += ObjProperties2.toString()+",";
    	conceptVicinity += DataProperties2.toString()+",";
    	conceptVicinity += individuals2.toString()+",";
    	conceptVicinity += superClasses2.toString()+",";
    	conceptVicinity += subClasses2.toString() +",";
	    ConceptAndVicinity[1] =  conceptVicinity;
	    
		return ConceptAndVicinity;
   }

    /**
     * Called once per class of the first ontology from align; an OntowrapException from the parse
     * reaches align, which wraps it in an AlignmentException.
     */
    private String retrieveSenseForFirstOntoConcept(Object o1) throws OntowrapException {
    	
    	 String sense = "";
    	 String [] ConceptAndVicinity1 = new String [2];
    	 ConceptAndVicinity1 = parseObject1(o1);
    	 sense = getWordNetSenses(ConceptAndVicinity1);
    	 return sense;
     }
    
    /**
     * Same path as the first-ontology version, but through parseObject2 and the second ontology.
     */
    private String retrieveSenseForSecondOntoConcept(Object o2) throws OntowrapException {
    	String sense = "";
    	String[] ConceptAndVicinity2 = new String [2]; 
   	 	ConceptAndVicinity2 = parseObject2(o2);
   	 	sense = getWordNetSenses(ConceptAndVicinity2);
   	 	return sense;
    }
    
    // Maps the concept and its vicinity to a WordNet sense using LSA
    public String getWordNetSenses(String[] conceptAndVicinity){
    	
    	// A fresh matcher is made on each call, so this method keeps no state between classes.
    	MapTermsToWNsensesMatcherLSA mW = new MapTermsToWNsensesMatcherLSA();
    	return mW.mapToWordNet2(conceptAndVicinity);
    	
    }

}
