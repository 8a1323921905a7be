/*
 * Aligns two ontologies read through a heavy ontology loader, adding equivalence cells to the
 * alignment given to align. Properties are matched by Levenshtein distance between their
 * lowercased name sets, and only the closest match under 1.0 is kept, with confidence 1 minus that
 * distance. For classes, parseObject1 and parseObject2 turn each class into name and vicinity
 * text, and parseObject2 also records each second-ontology vicinity text with its column number in
 * secondOntoConceptsIndex. An LSA matcher then picks the best second-ontology document for each
 * first-ontology class. Scores are divided by the run's highest score, and cells above 0.8 are
 * stored. init must run before align, and align resets the shared column counter, text map and
 * maxvalue.
 */
package fi.torrarex.ict.IoT.automsv2.methods;

import fi.torrarex.ict.IoT.automsv2.matchers.MapClassToDocumentsMatcherLSA;

import fr.inrialpes.exmo.align.impl.DistanceAlignment;
import fr.inrialpes.exmo.ontosim.string.JWNLDistances;
import fr.inrialpes.exmo.ontosim.string.StringDistances;
import fr.inrialpes.exmo.ontowrap.HeavyLoadedOntology;
import fr.inrialpes.exmo.ontowrap.OntowrapException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.semanticweb.owl.align.Alignment;
import org.semanticweb.owl.align.AlignmentException;
import org.semanticweb.owl.align.AlignmentProcess;

/**
 * Label distance-based alignment
 */

public class LsaVectorSpaceLabelsAlignmentMethod extends DistanceAlignment implements AlignmentProcess {

    
    // Private variable holding the first ontology
    private HeavyLoadedOntology<Object> honto1 = null;

    // Private variable holding the second ontology
    private HeavyLoadedOntology<Object> honto2 = null;
    
    // Maps the vicinity string of each concept of the second ontology to its column index
    private HashMap secondOntoConceptsIndex = new HashMap();
    
    /** JWNL lexical distances */
    public static JWNLDistances jDist = null;
    // Default language
    public String lang = "en";
    
    /**
     * Next column number handed out by parseObject2. It follows the order of honto2.getClasses(),
     * so a number stored in secondOntoConceptsIndex equals that class's position in classlist2 and
     * its column in the class matrix.
     */
    private int index = 0;

    /**
     * Highest score the matcher returned during the current align run. normaliseMatrix divides by
     * it, so it must be complete before normalising.
     */
    double maxvalue = 0.0;
    
    public LsaVectorSpaceLabelsAlignmentMethod() {
	super();
    }
    
    /**
     * Both ontology objects must be HeavyLoadedOntology instances, because align and the parse
     * helpers ask that interface for properties, instances and the class hierarchy of each class.
     * Any other loader is rejected here, before align can run.
     */
    public void init(Object o1, Object o2, Object ontologies) throws AlignmentException {
	super.init(o1, o2, ontologies);
        if ( !(getOntologyObject2() instanceof HeavyLoadedOntology) ||
            !(getOntologyObject1() instanceof HeavyLoadedOntology) ){
	    throw new AlignmentException("... requires HeavyLoadedOntology ontology loader");
        }

    }

    /**
     * Properties are aligned first, then classes. Both add cells to the alignment prepared by
     * loadInit, and init must already have set the ontology objects.
     */
    public void align(Alignment alignment, Properties params)  throws AlignmentException {
        loadInit(alignment);        
        index = 0; secondOntoConceptsIndex.clear(); maxvalue = 0.0; // a new run numbers its columns anew
        honto1 = (HeavyLoadedOntology)getOntologyObject1();
        honto2 = (HeavyLoadedOntology)getOntologyObject2();
        int j = 0, nbclass1 = 0, nbclass2 = 0, nbprop1 = 0, nbprop2 = 0;
        Vector<Object> classlist2 = new Vector<Object>(10);
        Vector<Object> classlist1 = new Vector<Object>(10);
        Vector<Object> proplist2  = new Vector<Object>(10);
        Vector<Object> proplist1  = new Vector<Object>(10);
        
        ArrayList ont1ConceptsAndVicinities = new ArrayList();
        ArrayList ont2ConceptsAndVicinities = new ArrayList();
        
        // Weights applied to raw string distances: 0.5 for class names and 1.0 for properties, so
        // a property distance is used unchanged.
        double pic1 = .5;
        double pia1 = 1.;
        
        // Ingest init into the current alignment
        if ( init != null ) ingest( init );

        // The counts are still zero here, so both start as 1 by 1 arrays. Each is rebuilt after
        // its entities are counted.
        double[][] classmatrix = new double[nbclass1+1][nbclass2+1];
        double[][] propmatrix = new double[nbprop1+1][nbprop2+1];
        int i;
                    
        try {
            // Class Initialisation
            if (debug > 0 ) System.err.println("Initializing class distances");
            for ( i = 0 ; i < nbclass1 ; i++ ){
                Object cl1 = classlist1.get( i );
                for ( j = 0; j < nbclass2 ; j++ ) {
                    classmatrix[i][j] = pic1*StringDistances.levenshteinDistance(honto1.getEntityNames(cl1, lang ).toString().toLowerCase(),
                            honto2.getEntityNames(classlist2.get(j), lang ).toString().toLowerCase());
                }
            }
        } catch (OntowrapException owex) { throw new AlignmentException( "Error accessing ontology", owex ); }
        //Property Initialisation
        try {
            // In each list, object properties come first and then data properties. The rows and
            // columns of propmatrix follow this same order.
            for ( Object prop : honto1.getObjectProperties() ) {
                    nbprop1++;
                    proplist1.add( prop );
            }
            for ( Object prop : honto1.getDataProperties() ) {
                    nbprop1++;
                    proplist1.add( prop );
            }
            for ( Object prop : honto2.getObjectProperties() ) {
                    nbprop2++;
                    proplist2.add( prop );
            }
            for ( Object prop : honto2.getDataProperties() ) {
                    nbprop2++;
                    proplist2.add( prop );
            }
            // Sized one larger in each direction. The extra row and column stay zero and are never
            // read by the loops below.
            propmatrix = new double[nbprop1+1][nbprop2+1];
            if (debug > 0 ) System.err.println("Initializing property distances");
            for ( i = 0 ; i < nbprop1 ; i++ ){
                Object cl1 = proplist1.get( i );
                String st1 = honto1.getEntityNames(cl1, lang ).toString();
                if ( st1 != null ) st1 = st1.toLowerCase();
                for ( j = 0; j < nbprop2 ; j++ ) {
                    Object cl2 = proplist2.get( j );
                    String st2 = honto2.getEntityNames(cl2, lang ).toString();
                    if ( st2 != null ) st2 = st2.toLowerCase();
                    // If both labels are null, the pair gets the full weight of 1.0. That cannot
                    // pass the strict below-1.0 test used when storing.
                    if ( st1 == null && st2 == null ) propmatrix[i][j] = pia1;
                    else {
                        propmatrix[i][j] = pia1*StringDistances.levenshteinDistance(st1,st2);
                    }
                }
            }
            // It stores the property stuff
            if ( debug > 0 ) System.err.print("Storing property alignment\n");
            // For each first-ontology property, only the closest property is kept, and only when
            // its distance is strictly below 1.0. Because the test is a strict "<", the earliest
            // column wins a tie. Example: distances 0.6, 0.2 and 0.2 give best = 1 and confidence
            // 1 - 0.2 = 0.8.
            double threshold = 1.;
            for ( i = 0; i < nbprop1; i++ ) {
                boolean found = false;
                int best = 0;
                double max = threshold;
                for ( j = 0; j < nbprop2; j++ ) {
                    if ( propmatrix[i][j] < max ) {
                        found = true;
                        best = j;
                        max = propmatrix[i][j];
                    }
                }
                if ( found ) {
                    addAlignCell( proplist1.get( i ), proplist2.get( best ), "=", 1-max );
                }
            }
            
            
            // The class lists are filled here. parseObject2 must run for every second-ontology
            // class before the lookups below, since it fills the text-to-column map they read.
            for ( Object cl1 : honto1.getClasses() ) {
                    nbclass1++;
                    classlist1.add( cl1 );
                    // The insert position equals the current list size, so this appends. Slot i of
                    // each concepts list therefore matches entry i of classlist1 or classlist2.
                    ont1ConceptsAndVicinities.add( nbclass1-1, parseObject1( cl1 ) );
            }

            for ( Object cl2 : honto2.getClasses() ) {
                    nbclass2++;
                    classlist2.add( cl2 );
                    ont2ConceptsAndVicinities.add( nbclass2-1, parseObject2( cl2 ) );

            }

        } catch (OntowrapException owex) {
            throw new AlignmentException( "Cannot access class hierarchy", owex ); }

        // Our VSM Initialisation
        classmatrix = new double[nbclass1+1][nbclass2+1];
        // Each row gets at most one nonzero cell: the score of the single best match for that
        // first-ontology class.
        double[][] tempclassmatrix = new double[nbclass1+1][nbclass2+1];
        
        Object cl1 = null;
        Object cl2 = null;
        
        
        Iterator conceptVicinity1stOntoIter = ont1ConceptsAndVicinities.iterator();
        int row = 0, col = 0;
        
        while( conceptVicinity1stOntoIter.hasNext() ){
            String[] classAndVicinityOfOnto1Array = (String[]) conceptVicinity1stOntoIter.next();
            String classAndVicinityOfOnto1 = "";
            // The query text for a first-ontology class is its names slot followed directly by its
            // vicinity slot.
            for ( int strIndex = 0; strIndex < classAndVicinityOfOnto1Array.length; strIndex++ ){
                classAndVicinityOfOnto1 += classAndVicinityOfOnto1Array[ strIndex ];
            }
            
            Iterator conceptVicinity2ndOntoIter = ont2ConceptsAndVicinities.iterator();
            
                String[] ont2ConceptsAndVicinitiesStringArray = new String[ ont2ConceptsAndVicinities.size() ];
                col = 0; // reset column to start again from 0 for every new line entries of the matrix
                while( conceptVicinity2ndOntoIter.hasNext() ){
                    String[] classAndVicinityOfOnto2Array = (String[]) conceptVicinity2ndOntoIter.next();
                    String classAndVicinityOfOnto2 = "";

                    // Each pass overwrites rather than appends, so the document kept is the last
                    // slot, the vicinity text. That is the same string parseObject2 used as the
                    // map key, which is what lets the lookup below find the column.
                    for ( int arrayIndex = 0; arrayIndex < classAndVicinityOfOnto2Array.length; arrayIndex++ ){
                        classAndVicinityOfOnto2 = classAndVicinityOfOnto2Array[ arrayIndex ];
                    }
                    ont2ConceptsAndVicinitiesStringArray[ col ] = classAndVicinityOfOnto2;
                    col++;
                }
                
                String[] bestDocument = getRankedListOfMappedSWDs( classAndVicinityOfOnto1, ont2ConceptsAndVicinitiesStringArray );
                // The best document is read from slot 0 and its score, as text, from slot 1. The
                // text is mapped back to its column. If two concepts share the same vicinity text,
                // the key points to the earlier one, which the matcher ranks first on a tie.
                col = Integer.parseInt( secondOntoConceptsIndex.get( bestDocument[0] ).toString() );
                // Example: scores of 0.4, 0.9 and 0.6 for three rows leave maxvalue at 0.9.
                double val = Double.parseDouble( bestDocument[1] );
                tempclassmatrix[ row ][ col ] = val;
                if( maxvalue < val ){
                    maxvalue = val;
                }
                row++;
            
        }
        try {
            // Continuing that example, normalising gives about 0.44, 1.0 and 0.67, so with the 0.8
            // threshold only the row that scored 0.9 produces a cell. If every score is 0,
            // maxvalue stays 0 and each filled cell becomes 0/0 = NaN, which fails the > test, so
            // no class cell is stored.
            classmatrix = normaliseMatrix( tempclassmatrix );
        } catch (OntowrapException ex) {
            // If reading the class counts fails, the error is only logged and classmatrix keeps
            // the all-zero array built above. No class cell then passes the threshold.
            Logger.getLogger(LsaVectorSpaceLabelsAlignmentMethod.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        if ( debug > 0 ) System.err.print("Storing class alignment\n");
            // Unlike properties, every pair above 0.8 is stored, with the normalised score as
            // confidence. Since each row has one nonzero cell, each first-ontology class gets at
            // most one cell.
            double threshold = 0.8;
            for ( i = 0; i < nbclass1; i++ ) {
                for ( j = 0; j < nbclass2; j++ ) {
                    if ( classmatrix[i][j] > threshold ) {
                        addAlignCell( classlist1.get( i ), classlist2.get( j ), "=", classmatrix[i][j] );
                    }
                }
            }
            

    }
    
    // Divides every cell by the highest value found
    private double[][] normaliseMatrix( double[][] classmatrix ) throws OntowrapException {
        // The bounds come from the ontologies' class counts rather than the array length, so the
        // extra last row and column are left as they are. The array is changed in place and the
        // same reference is returned.
        int maxRow = honto1.nbClasses() ;
        int maxCol = honto2.nbClasses();
        for( int i = 0; i < maxRow; i++ ){
            for( int j = 0; j < maxCol; j++ ){
                classmatrix[i][j] = classmatrix[i][j]/maxvalue;
            }
        }
        return classmatrix;
    }
    
    /**
     * Replaces each element whose text contains '#' by the text between the first '#' and the
     * first '>', so "<...#Dog>" becomes "Dog"; other elements stay as they are. Such text must
     * have a '>' after the '#', or substring throws. The result is a new HashSet, so names that
     * become equal collapse into one entry.
     */
    private Set<? extends Object> cleanObjectsFromURIs( Set<? extends Object> obj ){
        
        Object[] arrayObj = obj.toArray();
        String strObj = "";
        for( int iter = 0; iter < arrayObj.length; iter++ ){
            if( arrayObj[ iter ].toString().contains( "#" ) ){
                strObj = arrayObj[ iter ].toString();
                int hashPos = strObj.indexOf( "#" ) + 1;
                int arrowPos = strObj.indexOf( ">" );
                strObj = strObj.substring( hashPos, arrowPos );
                arrayObj[ iter ] = strObj;
            }
        }
        List list = new ArrayList();
        list.addAll( Arrays.asList( arrayObj ) );
        Set<? extends Object> newObj = new HashSet( list );
        obj = newObj;
        return obj;
    }
   
    /**
     * Returns two strings. Slot 0 is the class's name set printed as text, followed by a comma.
     * Slot 1 is its comment set, a comma, then the data property labels, each ending in a comma,
     * plus one more comma. The 0,0,0 arguments are passed to the loader as they are.
     */
    private String[] parseObject1( Object o1 ) throws OntowrapException {
        honto1 = (HeavyLoadedOntology)getOntologyObject1();
        String[] ConceptAndVicinity = new String[2];
        String conceptVicinity = "";
        String lang = "en";
        Set<String> EntityNames1 = ontology1().getEntityNames( o1, lang );
        Set<String> EntityComments1 = ontology1().getEntityComments( o1, lang );
        Set<? extends Object> ObjProperties1 = honto1.getObjectProperties( o1, 0, 0, 0 );
        Set<? extends Object> DataProperties1 = honto1.getDataProperties( o1, 0, 0, 0 );
        Set<? extends Object> individuals1 = honto1.getInstances( o1, 0, 0, 0 );
        Set<? extends Object> superClasses1 = honto1.getSuperClasses( o1, 0, 0, 0 );
        Set<? extends Object> subClasses1 = honto1.getSubClasses( o1, 0, 0, 0 );
        // conceptVicinity is still empty at this point, so slot 0 holds only the names.
        ConceptAndVicinity[ 0 ] = conceptVicinity + EntityNames1.toString() + ",";
        conceptVicinity += EntityComments1.toString() + ",";
        
        Object[] ob = ObjProperties1.toArray();
        String objectLabel = "";
        for( int i = 0; i < ob.length; i++ ){         
            objectLabel += honto1.getEntityNames( ob[ i ], lang ).toString() + ",";
        }
        
        
        Object[] dp = DataProperties1.toArray();
        String dataLabel = "";
        for( int i = 0; i < dp.length; i++ ){
            dataLabel += honto1.getEntityNames( dp[ i ], lang ).toString() + ",";
        }
        conceptVicinity += dataLabel + ",";
        
        Object[] ind = individuals1.toArray();
        String indLabel = "";
        for( int i = 0; i < ind.length; i++ ){
            indLabel += honto1.getEntityNames( ind[ i ], lang ).toString() + ",";
        }
        
        Object[] cls = superClasses1.toArray();
        String clsLabel = "";
        for( int i = 0; i < cls.length; i++ ){
            clsLabel += honto1.getEntityNames( cls[ i ], lang ).toString() + ",";
        }
        
        Object[] subcls = subClasses1.toArray();
        String subclsLabel = "";
        for( int i = 0; i < subcls.length; i++ ){
            subclsLabel += honto1.getEntityNames( subcls[ i ], lang ).toString() + ",";
        }
        
        ConceptAndVicinity[ 1 ] = conceptVicinity;
        return ConceptAndVicinity;
    }
    
    /**
     * Builds the same two slots as parseObject1 for a second-ontology class. It also records slot
     * 1 under the next column number, so it must be called once per class, in the order of
     * classlist2.
     */
    private String[] parseObject2( Object o2 ) throws OntowrapException {
        honto2 = (HeavyLoadedOntology)getOntologyObject2();
        String[] ConceptAndVicinity = new String[2];
        String conceptVicinity = "";
        String lang = "en";
        Set<String> EntityNames2 = ontology2().getEntityNames( o2, lang );
        Set<String> EntityComments2 = ontology2().getEntityComments( o2, lang );
        Set<? extends Object> ObjProperties2 = honto2.getObjectProperties( o2, 0, 0, 0 );
        Set<? extends Object> DataProperties2 = honto2.getDataProperties( o2, 0, 0, 0 );
        Set<? extends Object> individuals2 = honto2.getInstances( o2, 0, 0, 0 );
        Set<? extends Object> superClasses2 = honto2.getSuperClasses( o2, 0, 0, 0 );
        Set<? extends Object> subClasses2 = honto2.getSubClasses( o2, 0, 0, 0 );
        ConceptAndVicinity[ 0 ] = conceptVicinity + EntityNames2.toString() + ",";
        conceptVicinity += EntityComments2.toString() + ",";
        
        Object[] ob = ObjProperties2.toArray();
        String objectLabel = "";
        for( int i = 0; i < ob.length; i++ ){
            objectLabel += honto2.getEntityNames( ob[ i ], lang ).toString() + ",";
        }
        
        Object[] dp = DataProperties2.toArray();
        String dataLabel = "";
        for( int i = 0; i < dp.length; i++ ){
            dataLabel += honto2.getEntityNames( dp[ i ], lang ).toString() + ",";
        }
        conceptVicinity += dataLabel + ",";
        
        Object[] ind = individuals2.toArray();
        String indLabel = "";
        for( int i = 0; i < ind.length; i++ ){
            indLabel += honto2.getEntityNames( ind[ i ], lang ).toString() + ",";
        }
        
        Object[] cls = superClasses2.toArray();
        String clsLabel = "";
        for( int i = 0; i < cls.length; i++ ){
            clsLabel += honto2.getEntityNames( cls[ i ], lang ).toString() + ",";
        }
        
        Object[] subcls = subClasses2.toArray();
        String subclsLabel = "";
        for( int i = 0; i < subcls.length; i++ ){
            subclsLabel += honto2.getEntityNames( subcls[ i ], lang ).toString() + ",";
        }
        
        ConceptAndVicinity[ 1 ] = conceptVicinity;
        String entryKey = conceptVicinity;
        // The key is the vicinity text. Of equal texts only the first index is kept, as the
        // matcher ranks the first of equal documents best.
        secondOntoConceptsIndex.putIfAbsent( entryKey, new Integer( index ) );
        // The counter grows even when the text was already present, so later column numbers stay
        // equal to positions in classlist2.
        index++;
        return ConceptAndVicinity;
    }
   
    /**
     * A fresh matcher instance is created for each query, which means once per first-ontology
     * class in align. The second argument holds one vicinity text per second-ontology class, in
     * column order.
     */
    public String[] getRankedListOfMappedSWDs( String classAndVicinity, String[] SWDset ){
        MapClassToDocumentsMatcherLSA mapper = new MapClassToDocumentsMatcherLSA();
        return mapper.mapClassToDocumentsLSA( classAndVicinity, SWDset );
    }
}
