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
 * This class is responsible for invoking the LSA Vector-Space Based Method.
 *
 */
public class LsaVectorSpaceAlignmentMethod extends DistanceAlignment implements AlignmentProcess {

    private HeavyLoadedOntology<Object> honto1 = null;
    private HeavyLoadedOntology<Object> honto2 = null;
    /**
     * Maps the vicinity string of each ontology-2 class to its column index. It is filled by
     * parseObject2; a later class with an identical vicinity keeps the earlier index, the column
     * that the matcher ranks first among equal texts.
     */
    private HashMap secondOntoConceptsIndex = new HashMap();//contains the concepts of the second ontology being processed as keys and their indexes as values
    public static JWNLDistances jDist = null;
    public String lang = "en";
    private int index = 0; //to track in the iterators the index of the second ontology matchable element
    /**
     * Largest LSA weight seen so far. normaliseMatrix divides by it, and align resets it.
     */
    double maxvalue = 0.0; //to keep the maximum weight value returned by the LSA API

    @Override
    public void init(Object onto1, Object onto2, Object ontologies) throws AlignmentException {
        super.init(onto1, onto2, ontologies);
        // The property, instance and hierarchy lookups used below exist only on
        // HeavyLoadedOntology, so other loaders are rejected here.
        if (!(getOntologyObject2() instanceof HeavyLoadedOntology) || !(getOntologyObject1() instanceof HeavyLoadedOntology)) {
            throw new AlignmentException("... requires HeavyLoadedOntology ontology loader");
        }
    }

    @Override
    public void align(Alignment alignment, Properties params) throws AlignmentException {
        loadInit(alignment);
        index = 0; secondOntoConceptsIndex.clear(); maxvalue = 0.0; // a new run numbers its columns anew
        honto1 = (HeavyLoadedOntology) getOntologyObject1();
        honto2 = (HeavyLoadedOntology) getOntologyObject2();
        int i, j;
        int nbclass1 = 0;
        int nbclass2 = 0;
        int nbprop1 = 0;
        int nbprop2 = 0;
        Vector classlist2 = new Vector(10);
        Vector classlist1 = new Vector(10);

        Vector proplist2 = new Vector(10);
        Vector proplist1 = new Vector(10);
        //Store here the list of '<conceptOfOnology1, Vicinity of conceptOfOntology1>' pairs.
        ArrayList ont1ConceptsAndVicinities = new ArrayList();
        //Store here the list of '<conceptOfOnology2, Vicinity of conceptOfOntology2>' pairs.
        ArrayList ont2ConceptsAndVicinities = new ArrayList();
        //determines the weight of classes and properties
        double classWeight = 0.5;
        double propertyWeight = 1;
        if (init != null) {
            ingest(init);
        }

        double[][] classmatrix = new double[nbclass1 + 1][nbclass2 + 1]; // The class matrix
        double[][] propmatrix = new double[nbprop1 + 1][nbprop2 + 1]; // The property matrix

        try {
            // A priori class distances can only be performed on names
            if (debug > 0) {
                System.err.println("Initializing class distances");
            }

            for (i = 0; i < nbclass1; i++) {
                Object cl1 = classlist1.get(i);
                for (j = 0; j < nbclass2; j++) {
                    classmatrix[i][j] = classWeight * StringDistances.levenshteinDistance(honto1.getEntityName(cl1, lang).toLowerCase(),
                            honto2.getEntityName(classlist2.get(j), lang).toLowerCase());
                }
            }
        } catch (OntowrapException owex) {
            throw new AlignmentException("Error accessing ontology", owex);
        }

        // Object properties are listed before data properties, so a property's index in proplist1
        // or proplist2 follows that order.
        try {
            // First, copy the properties of both ontologies into lists
            for (Object prop : honto1.getObjectProperties()) {
                nbprop1++;
                proplist1.add(prop);
            }
            for (Object prop : honto1.getDataProperties()) {
                nbprop1++;
                proplist1.add(prop);
            }

            for (Object prop : honto2.getObjectProperties()) {
                nbprop2++;
                proplist2.add(prop);
            }
            for (Object prop : honto2.getDataProperties()) {
                nbprop2++;
                proplist2.add(prop);
            }
            // Reallocated now that the property counts are known.
            propmatrix = new double[nbprop1 + 1][nbprop2 + 1];


            if (debug > 0) {
                System.err.println("Initializing property distances");
            }
            for (i = 0; i < nbprop1; i++) {
                Object cl1 = proplist1.get(i);
                String st1 = honto1.getEntityName(cl1, lang);
                if (st1 != null) {
                    st1 = st1.toLowerCase();
                }
                for (j = 0; j < nbprop2; j++) {
                    Object cl2 = proplist2.get(j);
                    String st2 = honto2.getEntityName(cl2, lang);
                    if (st2 != null) {
                        st2 = st2.toLowerCase();
                    }
                    // When both names are missing, the distance is propertyWeight (1). The strict
                    // test against the 1.0 threshold below can never select such a pair.
                    if (st1 == null && st2 == null) {
                        propmatrix[i][j] = propertyWeight;
                    } else {
                        propmatrix[i][j] = propertyWeight * StringDistances.levenshteinDistance(st1, st2);
                    }
                }
            }
            // best of the best algorithm
            if (debug > 0) {
                System.err.print("Storing property alignment\n");
            }
            // For each ontology-1 property, the ontology-2 property with the smallest distance
            // strictly below 1.0 is picked. On ties the first one wins. The confidence is 1 minus
            // the distance, so a distance of 0.25 is stored as 0.75.
            double threshold = 1.0; //Threshold for property matching
            for (i = 0; i < nbprop1; i++) {
                boolean found = false;
                int best = 0;
                double max = threshold;
                for (j = 0; j < nbprop2; j++) {
                    if (propmatrix[i][j] < max) {
                        found = true;
                        best = j;
                        max = propmatrix[i][j];
                    }
                }
                if (found) {
                    addAlignCell(proplist1.get(i), proplist2.get(best), "=", 1. - max);
                }
            }

            //Fetch classes from ontology1 and extract their information
            for (Object cl1 : honto1.getClasses()) {
                // The vicinity is added at index nbclass1 - 1, so list positions match classlist1.
                // Classes of ontology 2 are parsed in the same order, which keeps each index in
                // secondOntoConceptsIndex equal to its position in classlist2.
                nbclass1++;
                classlist1.add(cl1);
                //Map the concept to its vicinity from ontology1
                ont1ConceptsAndVicinities.add(nbclass1 - 1, parseObject1(cl1));
            }

            //Fetch classes from ontology2 and extract their information
            for (Object cl2 : honto2.getClasses()) {
                nbclass2++;
                classlist2.add(cl2);
                //Map the concept to its vicinity from ontology2
                ont2ConceptsAndVicinities.add(nbclass2 - 1, parseObject2(cl2));
            }
        } catch (OntowrapException owex) {
            throw new AlignmentException("Cannot access class hierarchy", owex);
        }//-*- LSA Based Matching -*-

        // Reallocated now that the class counts are known. The extra row and column stay 0.
        classmatrix = new double[nbclass1 + 1][nbclass2 + 1];
        double[][] tempclassmatrix = new double[nbclass1 + 1][nbclass2 + 1];

        Object cl1 = null;
        Object cl2 = null;
        Iterator conceptVicinity1stOntoIter = ont1ConceptsAndVicinities.iterator();
        //Use a row integer to iterate over the first ontology
        int row = 0;
        //For each class
        while (conceptVicinity1stOntoIter.hasNext()) {
            // Joins the name and vicinity elements. For example, ["Device,", "[..],"] becomes
            // "Device,[..],".
            String[] classAndVicinityOfOnto1Array = (String[]) conceptVicinity1stOntoIter.next();
            String classAndVicinityOfOnto1 = "";
            for (int strIndex = 0; strIndex < classAndVicinityOfOnto1Array.length; strIndex++) {
                classAndVicinityOfOnto1 = classAndVicinityOfOnto1 + classAndVicinityOfOnto1Array[strIndex];
            }
            // Candidates follow ontology-2 class order. The best document returned must equal one
            // of these vicinity strings exactly, because its column is looked up in
            // secondOntoConceptsIndex; a string missing from the map makes get return null, and
            // toString then throws NullPointerException.
            Iterator conceptVicinity2ndOntoIter = ont2ConceptsAndVicinities.iterator();
            //Create an array with the concepts and vicinities of the second ontology
            String[] ont2ConceptsAndVicinitiesStringArray = new String[ont2ConceptsAndVicinities.size()];

            int col = 0;
            while (conceptVicinity2ndOntoIter.hasNext()) {
                String[] classAndVicinityOfOnto2Array = (String[]) conceptVicinity2ndOntoIter.next();
                String classAndVicinityOfOnto2 = "";
                // Keeps only the last element (the vicinity), which is the key used in secondOntoConceptsIndex
                for (int arrayIndex = 0; arrayIndex < classAndVicinityOfOnto2Array.length; arrayIndex++) {
                    classAndVicinityOfOnto2 = classAndVicinityOfOnto2Array[arrayIndex];
                }//End for populating the classAndVicinityOfOnto2 variable
                //Add the vicinity of the concept of ontology 2 in an array
                ont2ConceptsAndVicinitiesStringArray[col] = classAndVicinityOfOnto2;
                col++;
            }
            //Now pass as arguments the currently processed class and vicinity from ontology 1,
            //along with the candidate vicinities from ontology 2.
            //Receive back an array cellArray[0]= concept2(ont2ConceptsAndVicinitiesStringArray) and
            //cellArray[1]= the closeness value returned from the method
            String[] bestDocument = getRankedListOfMappedSWDs(classAndVicinityOfOnto1, ont2ConceptsAndVicinitiesStringArray);
            //To get the index (column index) corresponding to the mapped concept of the second ontology.
            col = Integer.parseInt(secondOntoConceptsIndex.get(bestDocument[0]).toString());
            //Now populate the 2D array with the weight, returned from the LSA, in the corresponding row and col.
            double val = Double.parseDouble(bestDocument[1]);
            // Only the best column of each row gets a weight, and every other cell in the row
            // stays 0.
            tempclassmatrix[row][col] = val;
            //Store the greatest weight (per loop iteration) so it can be used in the normalisation phase afterwards
            if (maxvalue < val) {
                maxvalue = val;
            }
            row++;
        }
        // Normalise weighting matrix
        try {
            // Weights are scaled against the largest one, so the best row becomes 1.0. With
            // weights 0.6 and 0.9, the stored values are 0.667 and 1.0, and only the second passes
            // the 0.8 threshold. If every weight is 0, then 0/0 gives NaN, which never passes the
            // threshold.
            classmatrix = normaliseMatrix(tempclassmatrix);
        } catch (OntowrapException ex) {
            // On failure, classmatrix keeps the zeros allocated above, so no class cells are
            // stored.
            Logger.getLogger(LsaVectorSpaceAlignmentMethod.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Output (store) the results in an Alignment
        if (debug > 0) {
            System.err.print("Storing class alignment\n");
        }
        // The comparison is strict, so a normalised value of exactly 0.8 is not stored.
        double threshold = 0.8;
        for (i = 0; i < nbclass1; i++) {
            for (j = 0; j < nbclass2; j++) {
                if (classmatrix[i][j] > threshold) {
                    addAlignCell(classlist1.get(i), classlist2.get(j), "=", classmatrix[i][j]);
                }
            }
        }
    }//end align method

    //Normalise matrix by dividing each value by the maximum weight found
    private double[][] normaliseMatrix(double[][] classmatrix) throws OntowrapException {
        // Scales the matrix in place and returns the same array. The bounds come from nbClasses()
        // rather than from the counted lists.
        int maxRow = honto1.nbClasses();
        int maxCol = honto2.nbClasses();
        for (int i = 0; i < maxRow; i++) {
            for (int j = 0; j < maxCol; j++) {
                classmatrix[i][j] = classmatrix[i][j] / maxvalue;
            }
        }
        return classmatrix;
    }

    //Clean Objects by removing the URIs!
    private Set<? extends Object> cleanObjectsFromURIs(Set<? extends Object> obj) {
        //A single object-> from set to array
        Object[] arrayObj = obj.toArray();
        String strObj = "";
        //A temporary string objects-without the URIs
        for (int iter = 0; iter < arrayObj.length; iter++) {
            if (arrayObj[iter].toString().contains("#")) {
                strObj = arrayObj[iter].toString();
                int hashPos = strObj.indexOf("#") + 1;
                int arrowPos = strObj.indexOf(">");
                strObj = strObj.substring(hashPos, arrowPos);
                //Assign the clean property name
                arrayObj[iter] = strObj;
            }
        }
        //A list of objects, needed for transformation from Array to Set according to the API of the Set class
        List list = new ArrayList();
        list.addAll(Arrays.asList(arrayObj));
        //A set of objects without the URIs
        Set<? extends Object> newObj = new HashSet(list);
        // Only the local parameter is reassigned; the caller's set is not changed.
        obj = newObj;
        return obj;
    }

    /**
     * Returns [name + ",", vicinity]. The vicinity joins names, comments, object properties, data
     * properties, instances, superclasses and subclasses, each followed by ",". The element order
     * inside each set's text is not fixed, because HashSet does not define an iteration order.
     */
    private String[] parseObject1(Object concept) throws OntowrapException {
        honto1 = (HeavyLoadedOntology) getOntologyObject1();
        String[] ConceptAndVicinity = new String[2];
        String conceptVicinity = "";
        String lang = "en";
        String EntityName = ontology1().getEntityName(concept, lang);
        Set<String> EntityNames1 = ontology1().getEntityNames(concept, lang);
        Set<String> EntityComments1 = ontology1().getEntityComments(concept, lang);
        Set<? extends Object> ObjProperties1 = honto1.getObjectProperties(concept, 0, 0, 0);
        Set<? extends Object> DataProperties1 = honto1.getDataProperties(concept, 0, 0, 0);
        Set<? extends Object> individuals1 = honto1.getInstances(concept, 0, 0, 0);
        Set<? extends Object> superClasses1 = honto1.getSuperClasses(concept, 0, 0, 0);
        Set<? extends Object> subClasses1 = honto1.getSubClasses(concept, 0, 0, 0);
        //Clean Objects from URIs
        ObjProperties1 = cleanObjectsFromURIs(ObjProperties1);//method for cleaning the object from the URIs!
        DataProperties1 = cleanObjectsFromURIs(DataProperties1);//method for cleaning the object from the URIs!
        individuals1 = cleanObjectsFromURIs(individuals1);//method for cleaning the object from the URIs!
        superClasses1 = cleanObjectsFromURIs(superClasses1);//method for cleaning the object from the URIs!
        subClasses1 = cleanObjectsFromURIs(subClasses1);//method for cleaning the object from the URIs!
        ConceptAndVicinity[0] = conceptVicinity + EntityName + ",";
        conceptVicinity = conceptVicinity + EntityNames1.toString() + ",";
        conceptVicinity = conceptVicinity + EntityComments1.toString() + ",";
        conceptVicinity = conceptVicinity + ObjProperties1.toString() + ",";
        conceptVicinity = conceptVicinity + DataProperties1.toString() + ",";
        conceptVicinity = conceptVicinity + individuals1.toString() + ",";
        conceptVicinity = conceptVicinity + superClasses1.toString() + ",";
        conceptVicinity = conceptVicinity + subClasses1.toString() + ",";
        ConceptAndVicinity[1] = conceptVicinity;
        return ConceptAndVicinity;
    }

    /**
     * Builds the same pair as parseObject1 for an ontology-2 class. It also registers the vicinity
     * string, element [1], against the running index. That string is the only element the align
     * loop keeps for ontology 2.
     */
    private String[] parseObject2(Object concept) throws OntowrapException {
        honto2 = (HeavyLoadedOntology) getOntologyObject2();
        String[] ConceptAndVicinity = new String[2];
        String conceptVicinity = "";
        String lang = "en";
        String EntityName = ontology2().getEntityName(concept, lang);
        Set<String> EntityNames2 = ontology2().getEntityNames(concept, lang);
        Set<String> EntityComments2 = ontology2().getEntityComments(concept, lang);
        Set<? extends Object> ObjProperties2 = honto2.getObjectProperties(concept, 0, 0, 0);
        Set<? extends Object> DataProperties2 = honto2.getDataProperties(concept, 0, 0, 0);
        Set<? extends Object> individuals2 = honto2.getInstances(concept, 0, 0, 0);
        Set<? extends Object> superClasses2 = honto2.getSuperClasses(concept, 0, 0, 0);
        Set<? extends Object> subClasses2 = honto2.getSubClasses(concept, 0, 0, 0);
        ObjProperties2 = cleanObjectsFromURIs(ObjProperties2);//method for cleaning the object from the URIs!
        DataProperties2 = cleanObjectsFromURIs(DataProperties2);//method for cleaning the object from the URIs!
        individuals2 = cleanObjectsFromURIs(individuals2);//method for cleaning the object from the URIs!
        superClasses2 = cleanObjectsFromURIs(superClasses2);//method for cleaning the object from the URIs!
        subClasses2 = cleanObjectsFromURIs(subClasses2);//method for cleaning the object from the URIs!
        ConceptAndVicinity[0] = conceptVicinity + EntityName + ",";
        conceptVicinity = conceptVicinity + EntityNames2.toString() + ",";
        conceptVicinity = conceptVicinity + EntityComments2.toString() + ",";
        conceptVicinity = conceptVicinity + ObjProperties2.toString() + ",";
        conceptVicinity = conceptVicinity + DataProperties2.toString() + ",";
        conceptVicinity = conceptVicinity + individuals2.toString() + ",";
        conceptVicinity = conceptVicinity + superClasses2.toString() + ",";
        conceptVicinity = conceptVicinity + subClasses2.toString() + ",";
        ConceptAndVicinity[1] = conceptVicinity;
        //Add the conceptVicinity string as a key and the index as a value
        String entryKey = conceptVicinity;
        //Set the 'index' of this concept from the second ontology for later retrieval
        secondOntoConceptsIndex.putIfAbsent(entryKey, new Integer(index));
        //Increase the index along the loop iterations
        index++;
        return ConceptAndVicinity;
    }//end of parseObject2 method

    /**In the scope of the method parameters and the respective format, see {@link MapClassToDocumentsMatcherLSA#mapClassToDocumentsLSA(String, String[])} method for more details.
     *
     * @param classAndVicinity
     * @param SWDset
     * @return A pair containing the best mapped concept along with its weight <br/>
     * [0]=conceptMapped <br/>
     * [1]=weight
     */
    public String[] getRankedListOfMappedSWDs(String classAndVicinity, String[] SWDset) {
        // A new mapper is created for every row of the class matrix.
        MapClassToDocumentsMatcherLSA mapper = new MapClassToDocumentsMatcherLSA();
        return mapper.mapClassToDocumentsLSA(classAndVicinity, SWDset);
    }
}
