/*
 * Classifies a pair of OWL ontologies, given by URI, into one of five numbered profiles or
 * "default", then maps that profile to an alignment configuration name. getOntologiesProfile calls
 * five private checks in turn. Each check creates its own OWLOntologyManager and loads both
 * documents afresh, reusing the first when both IRIs are equal, then counts classes, individuals,
 * rdfs:label literals or WordNet noun matches. The two WordNet checks initialize JWNL from
 * file_properties.xml in the working directory and call JWNL.shutdown at their end.
 * setToolConfiguration turns a profile string into a "confN" or "default" name.
 */
package fi.torrarex.ict.IoT.automsv2;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.URI;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.didion.jwnl.JWNL;
import net.didion.jwnl.JWNLException;
import net.didion.jwnl.data.IndexWord;
import net.didion.jwnl.data.POS;
import net.didion.jwnl.dictionary.Dictionary;

import org.semanticweb.owlapi.apibinding.OWLManager;
import org.semanticweb.owlapi.model.IRI;
import org.semanticweb.owlapi.model.OWLAnnotation;
import org.semanticweb.owlapi.model.OWLAnnotationProperty;
import org.semanticweb.owlapi.model.OWLClass;
import org.semanticweb.owlapi.model.OWLDataFactory;
import org.semanticweb.owlapi.model.OWLIndividual;
import org.semanticweb.owlapi.model.OWLLiteral;
import org.semanticweb.owlapi.model.OWLOntology;
import org.semanticweb.owlapi.model.OWLOntologyCreationException;
import org.semanticweb.owlapi.model.OWLOntologyManager;
import org.semanticweb.owlapi.vocab.OWLRDFVocabulary;

public class Profiling {

    int nbclass = 0;

    public String langSource;
    public String langTarget = "en";
    // class count above which an ontology is considered large
    public int ontoSizeThreshold = 100;

    public Profiling() {
    }

    /**
     * Computes five independent flags and then picks the first matching branch of the chain below,
     * so branch order decides ties. The checks share nothing, and each one reloads both
     * ontologies.
     */
    public String getOntologiesProfile(URI onto1, URI onto2) {

        String profile = null;

        boolean largeSized = false;
        boolean haveInstances = false;
        boolean axiomAndAnnotRich = false;
        boolean WordNetSufficient = false;
        boolean NamesHaveEntryInWordNet = false;

        boolean elementsHaveLabels = false;
        boolean LabelsHaveEntryInWordNet = false;

        // These two calls need no try block because they catch load failures themselves; after
        // such a failure their counts stay zero and both return false.
        haveInstances = ontosHaveIstances(onto1, onto2);
        largeSized = ontosArelargeSized(onto1, onto2);

        try {
            // check if class names have an entry in wordnet
            NamesHaveEntryInWordNet = checkNamesHaveEntryInWordNet(onto1, onto2);
        } catch (JWNLException ex) {
            // A failed WordNet setup is only logged, which leaves NamesHaveEntryInWordNet false
            // and steers selection toward profile4, profile5 or default.
            Logger.getLogger(Profiling.class.getName()).log(Level.SEVERE, null, ex);
        } catch (FileNotFoundException ex) {
            Logger.getLogger(Profiling.class.getName()).log(Level.SEVERE, null, ex);
        }

        try {
            // check if classes have labels
            elementsHaveLabels = checkElementsHaveLabels(onto1, onto2);
        } catch (JWNLException ex) {
            Logger.getLogger(Profiling.class.getName()).log(Level.SEVERE, null, ex);
        } catch (FileNotFoundException ex) {
            Logger.getLogger(Profiling.class.getName()).log(Level.SEVERE, null, ex);
        }
        // then, check if those labels have an entry in wordnet
        try {
            // Runs even when the label check above failed, because it reloads the ontologies and
            // counts labels itself.
            LabelsHaveEntryInWordNet = checkLabelsHaveEntryInWordNet(onto1, onto2);
        } catch (JWNLException ex) {
            Logger.getLogger(Profiling.class.getName()).log(Level.SEVERE, null, ex);
        } catch (FileNotFoundException ex) {
            Logger.getLogger(Profiling.class.getName()).log(Level.SEVERE, null, ex);
        }


        // The label-presence term (elementsHaveLabels || !elementsHaveLabels) is true either way,
        // so the first three branches depend only on names in WordNet, size, instances and labels
        // in WordNet. Example: both ontologies have 50 classes, no individuals, and WordNet nouns
        // among their names and labels, giving profile1.
        if (NamesHaveEntryInWordNet && !largeSized && !haveInstances && NamesHaveEntryInWordNet && (elementsHaveLabels || !elementsHaveLabels) && LabelsHaveEntryInWordNet) {
            profile = "profile1";
        } else if (NamesHaveEntryInWordNet && !largeSized && haveInstances && NamesHaveEntryInWordNet && (elementsHaveLabels || !elementsHaveLabels) && LabelsHaveEntryInWordNet) {
            profile = "profile2";
        } else if (NamesHaveEntryInWordNet && largeSized && !haveInstances && NamesHaveEntryInWordNet && (elementsHaveLabels || !elementsHaveLabels) && LabelsHaveEntryInWordNet) {
            profile = "profile3";
        } else if (!NamesHaveEntryInWordNet && elementsHaveLabels) {
            profile = "profile4";
        } else if (!NamesHaveEntryInWordNet && (elementsHaveLabels || !elementsHaveLabels)&& !(LabelsHaveEntryInWordNet)) {
            profile = "profile5";
        } else {
            // Covers names found in WordNet with labels that do not match, or a large ontology
            // that also has instances.
            profile = "default";
        }
        return profile;
    }

    /**
     * Maps profile strings one to one onto configuration names. An unrecognized profile returns
     * the empty string, and a null profile makes the string switch throw NullPointerException.
     */
    public String setToolConfiguration(String profile) {
        String alignmentConfiguration = "";
        switch (profile) {
            case "profile1":
                alignmentConfiguration = "conf1";
                break;
            case "profile2":
                alignmentConfiguration = "conf2";
                break;
            case "profile3":
                alignmentConfiguration = "conf3";
                break;
            case "profile4":
                alignmentConfiguration = "conf4";
                break;
            case "profile5":
                alignmentConfiguration = "conf5";
                break;
            case "default":
                alignmentConfiguration = "default";
                break;
            default:
                break;


        }
        return alignmentConfiguration;

    }

    /**
     * Returns true when more than half of the classes, counted over both ontologies together, have
     * at least one individual in their own ontology. Load failures leave every count at zero, and
     * 0 > 0 / 2 is false.
     */
    private boolean ontosHaveIstances(URI onto1, URI onto2) {

        OWLOntologyManager manager = null;
        boolean value = false;

        OWLOntology ont1 = null, ont2 = null;
        IRI iri1 = null, iri2 = null;

        try {
            manager = OWLManager.createOWLOntologyManager();

            iri1 = IRI.create(onto1);

            // load the ontology
            ont1 = manager.loadOntologyFromOntologyDocument(iri1);

            iri2 = IRI.create(onto2);

            // the same document is loaded only once
            if (iri1.equals(iri2)) {
                // When both URIs name the same document, the second loop counts the same classes
                // again; both sums double, so the ratio test gives the same answer as for one
                // ontology.
                ont2 = ont1;
            } else {
                ont2 = manager.loadOntologyFromOntologyDocument(iri2);
            }
        } catch (OWLOntologyCreationException e) {
            // A failure only prints, so if the second load fails, ont1 is loaded but ont2 stays
            // null, and the guard below skips both loops.
            System.out.println("Could not load ontology: " + e.getMessage());
        }

        // step 1 - get individuals of each class if there are any

        Set<OWLIndividual> individuals1 = null;
        Set<OWLIndividual> individuals2 = null;

        int classFoundWithIndividuals1 = 0;
        int classFoundWithIndividuals2 = 0;

        int numberOfClassesOfOntos, sumOfClassesFoundWithIndividualsOfOntos;
        int numberOfClassesOnto1 = 0;
        int numberOfClassesOnto2 = 0;

        if (ont1 != null && ont2 != null) {
            for (OWLClass cls1 : ont1.getClassesInSignature()) {
                numberOfClassesOnto1++;
                // Only whether this set is empty matters; a class with three individuals counts
                // the same as one with a single individual.
                individuals1 = cls1.getIndividuals(ont1);

                if (!individuals1.isEmpty()) {
                    classFoundWithIndividuals1++;
                }
            }

            for (OWLClass cls2 : ont2.getClassesInSignature()) {
                numberOfClassesOnto2++;
                individuals2 = cls2.getIndividuals(ont2);

                if (!individuals2.isEmpty()) {
                    classFoundWithIndividuals2++;
                }
            }
        }
        sumOfClassesFoundWithIndividualsOfOntos = classFoundWithIndividuals1 + classFoundWithIndividuals2;
        numberOfClassesOfOntos = numberOfClassesOnto1 + numberOfClassesOnto2;

        // more than half of all classes must have individuals
        if (sumOfClassesFoundWithIndividualsOfOntos > (numberOfClassesOfOntos / 2)) {
            value = true;
            System.out.println("both individual lists have instances");

        } else {
            value = false;
            System.out.println("one or both individual lists are empty");
        }
        return value;

    }

    /**
     * Returns true if either ontology, on its own, has more classes than ontoSizeThreshold. With
     * the default of 100, a 100-class ontology is not large and a 101-class one is; failed loads
     * give counts of zero and therefore false.
     */
    private boolean ontosArelargeSized(URI onto1, URI onto2) {

        OWLOntologyManager manager = null;
        boolean value = false;

        OWLOntology ont1 = null, ont2 = null;
        IRI iri1 = null, iri2 = null;

        try {
            // Create an ontology manager. The manager is an entry point to work with ontologies
            manager = OWLManager.createOWLOntologyManager();

            // Create an IRI object for the ontology
            iri1 = IRI.create(onto1);
            ont1 = manager.loadOntologyFromOntologyDocument(iri1);

            iri2 = IRI.create(onto2);

            if (iri1.equals(iri2)) {
                ont2 = ont1;
            } else {
                ont2 = manager.loadOntologyFromOntologyDocument(iri2);
            }
        } catch (OWLOntologyCreationException e) {
            System.out.println("Could not load ontology: " + e.getMessage());
        }

        // count the classes of each ontology
        int numberOfClassesOnto1 = 0;
        int numberOfClassesOnto2 = 0;

        // Both ontologies must load, otherwise both counts stay zero.
        if (ont1 != null && ont2 != null) {
            for (OWLClass cls1 : ont1.getClassesInSignature()) {
                numberOfClassesOnto1++;

            }

            for (OWLClass cls2 : ont2.getClassesInSignature()) {
                numberOfClassesOnto2++;

            }
        }

        // large if at least one ontology exceeds the threshold
        if (numberOfClassesOnto1 > ontoSizeThreshold || numberOfClassesOnto2 > ontoSizeThreshold) {
            value = true;

        } else {
            value = false;
        }
        return value;

    }

    /**
     * Returns true when at least one class name in each ontology is found as a WordNet noun.
     */
    private boolean checkNamesHaveEntryInWordNet(URI onto1, URI onto2) throws JWNLException, FileNotFoundException {

        // A single manager loads both documents, so equal IRIs reuse the first ontology rather
        // than loading it twice.
        OWLOntologyManager manager = null;
        boolean value = false;
        OWLOntology ont1 = null, ont2 = null;
        IRI iri1 = null, iri2 = null;
        String WordNetPropFIleDir;

        // JWNL configuration file
        WordNetPropFIleDir = "file_properties.xml";
        // A missing configuration file throws FileNotFoundException here, before any ontology is
        // loaded; getOntologiesProfile then logs it and keeps the flag false.
        JWNL.initialize(new FileInputStream(WordNetPropFIleDir));


        try {
            manager = OWLManager.createOWLOntologyManager();

            iri1 = IRI.create(onto1);
            ont1 = manager.loadOntologyFromOntologyDocument(iri1);

            iri2 = IRI.create(onto2);
            if (iri1.equals(iri2)) {
                ont2 = ont1;
            } else {
                ont2 = manager.loadOntologyFromOntologyDocument(iri2);
            }
        } catch (OWLOntologyCreationException e) {
            System.out.println("Could not load ontology: " + e.getMessage());
        }

        String EntityNameOfclass1 = null, EntityNameOfclass2 = null;
        IndexWord wordNoun;

        int classNameFoundinWordNet1 = 0;
        int classNameFoundinWordNet2 = 0;
        int numberOfClassesOnto1 = 0;
        int numberOfClassesOnto2 = 0;

        if (ont1 != null && ont2 != null) {
            for (OWLClass cls1 : ont1.getClassesInSignature()) {

                numberOfClassesOnto1++;
                // use the fragment after '#' as the class name when there is one
                if (cls1.getIRI().isAbsolute() && cls1.getIRI().toString().indexOf("#") > -1) {
                    EntityNameOfclass1 = cls1.getIRI().getFragment().toString();
                } else {
                    EntityNameOfclass1 = (cls1.getIRI().toString());
                }

                // Looks the name up as a noun in the dictionary set up by JWNL.initialize; null
                // means no noun entry.
                wordNoun = Dictionary.getInstance().getIndexWord(POS.NOUN, EntityNameOfclass1.toString());

                // A match whose lemma is exactly "thing" is ignored, so a class like owl:Thing,
                // whose fragment is Thing, does not make an ontology pass.
                if (wordNoun != null && ((!wordNoun.getLemma().equals("thing"))))
                {
                    classNameFoundinWordNet1++;
                }
            }

            for (OWLClass cls2 : ont2.getClassesInSignature()) {
                numberOfClassesOnto2++;

                if (cls2.getIRI().isAbsolute() && cls2.getIRI().toString().indexOf("#") > -1) {
                    EntityNameOfclass2 = cls2.getIRI().getFragment().toString();
                } else {
                    EntityNameOfclass2 = (cls2.getIRI().toString());
                }

                wordNoun = Dictionary.getInstance().getIndexWord(POS.NOUN, EntityNameOfclass2.toString());

                if (wordNoun != null && ((!wordNoun.getLemma().equals("thing"))))
                {
                    classNameFoundinWordNet2++;
                }
            }
        }

        // A single matching class name in each ontology is enough; the class totals counted above
        // play no part in the result.
        if (classNameFoundinWordNet1 >= 1 && classNameFoundinWordNet2 >= 1) {
            value = true;
            System.out.println("more than 1 class name in each ontology have entry in the wordnet");

        } else {
            value = false;
            System.out.println("less than 1 class names in each ontology have entry in the wordnet");
        }
        // Pairs with JWNL.initialize above, so that checkLabelsHaveEntryInWordNet can initialize
        // JWNL again in the same run.
        JWNL.shutdown();
        return value;

    }

    /**
     * Counts literal rdfs:label values on classes per ontology and returns true when each ontology
     * has at least one. A class with two labels adds two to its count. JWNL is not used here.
     */
    private boolean checkElementsHaveLabels(URI onto1, URI onto2) throws JWNLException, FileNotFoundException {
        OWLOntologyManager manager = null;
        boolean value = false;

        OWLOntology ont1 = null, ont2 = null;
        IRI iri1 = null, iri2 = null;

        OWLDataFactory df1 = null, df2 = null;
        OWLAnnotationProperty label1 = null, label2 = null;

        try {
            manager = OWLManager.createOWLOntologyManager();
            // Both factories come from the same manager, so label1 and label2 name the same
            // rdfs:label property.
            df1 = manager.getOWLDataFactory();
            df2 = manager.getOWLDataFactory();

            label1 = df1.getOWLAnnotationProperty(OWLRDFVocabulary.RDFS_LABEL.getIRI());
            label2 = df2.getOWLAnnotationProperty(OWLRDFVocabulary.RDFS_LABEL.getIRI());

            iri1 = IRI.create(onto1);
            ont1 = manager.loadOntologyFromOntologyDocument(iri1);

            iri2 = IRI.create(onto2);
            if (iri1.equals(iri2)) {
                ont2 = ont1;
            } else {
                ont2 = manager.loadOntologyFromOntologyDocument(iri2);
            }
        } catch (OWLOntologyCreationException e) {
            System.out.println("Could not load ontology: " + e.getMessage());
        }

        int classLabelsFound1 = 0;
        int classLabelsFound2 = 0;
        int numberOfClassesOnto1 = 0;
        int numberOfClassesOnto2 = 0;

        if (ont1 != null && ont2 != null) {
            for (OWLClass cls1 : ont1.getClassesInSignature()) {
                numberOfClassesOnto1++;
                OWLAnnotation FoundLabelAnnotation = null;

                // Only annotations whose property is rdfs:label are returned, so comments and
                // other annotations are never counted.
                for (OWLAnnotation annotation : cls1.getAnnotations(ont1, label1)) {
                    label1 = df1.getOWLAnnotationProperty(OWLRDFVocabulary.RDFS_LABEL.getIRI());
                    // Labels whose value is an IRI or an anonymous individual are skipped; only
                    // literal values count.
                    if (annotation.getValue() instanceof OWLLiteral) {
                        OWLLiteral val = (OWLLiteral) annotation.getValue();
                        FoundLabelAnnotation = df1.getOWLAnnotation(label1, val);
                        if (FoundLabelAnnotation != null) {
                            classLabelsFound1++;
                        }
                    }

                }

            }
            for (OWLClass cls2 : ont2.getClassesInSignature()) {
                numberOfClassesOnto2++;
                OWLAnnotation FoundLabelAnnotation = null;

                for (OWLAnnotation annotation : cls2.getAnnotations(ont2, label2)) {
                    label2 = df2.getOWLAnnotationProperty(OWLRDFVocabulary.RDFS_LABEL.getIRI());
                    if (annotation.getValue() instanceof OWLLiteral) {
                        OWLLiteral val = (OWLLiteral) annotation.getValue();
                        FoundLabelAnnotation = df2.getOWLAnnotation(label2, val);
                        if (FoundLabelAnnotation != null) {
                            classLabelsFound2++;
                        }
                    }
                }
            }
        }
        // Example: two labelled classes in the first ontology and none in the second gives counts
        // 2 and 0, so the result is false.
        if (classLabelsFound1 >= 1 && classLabelsFound2 >= 1) {
            value = true;
            System.out.println("more than 1 class in each ontology have labels");

        } else {
            value = false;
            System.out.println("less than 1 class in each ontology have labels");
        }
        return value;

    }

    /**
     * Returns true when at least one literal rdfs:label in each ontology gets a WordNet noun
     * match. It initializes and shuts down JWNL in the same way as the name check.
     */
    private boolean checkLabelsHaveEntryInWordNet(URI onto1, URI onto2) throws JWNLException, FileNotFoundException {
        // Like the name check, it must run with file_properties.xml present, because
        // JWNL.initialize is called before any loading.
        OWLOntologyManager manager = null;
        boolean value = false;
        OWLOntology ont1 = null, ont2 = null;
        IRI iri1 = null, iri2 = null;

        OWLDataFactory df1 = null, df2 = null;
        OWLAnnotationProperty label1 = null, label2 = null;
        String WordNetPropFIleDir;

        // JWNL configuration file
        WordNetPropFIleDir = "file_properties.xml";
        JWNL.initialize(new FileInputStream(WordNetPropFIleDir));

        try {
            manager = OWLManager.createOWLOntologyManager();

            iri1 = IRI.create(onto1);
            ont1 = manager.loadOntologyFromOntologyDocument(iri1);

            iri2 = IRI.create(onto2);

            if (iri1.equals(iri2)) {
                ont2 = ont1;
            } else {
                ont2 = manager.loadOntologyFromOntologyDocument(iri2);
            }
        } catch (OWLOntologyCreationException e) {
            System.out.println("Could not load ontology: " + e.getMessage());
        }
        // The factory and the rdfs:label property are taken from the manager after loading, and
        // are used only to filter class annotations below.
        df1 = manager.getOWLDataFactory();
        df2 = manager.getOWLDataFactory();
        label1 = df1.getOWLAnnotationProperty(OWLRDFVocabulary.RDFS_LABEL.getIRI());
        label2 = df2.getOWLAnnotationProperty(OWLRDFVocabulary.RDFS_LABEL.getIRI());

        IndexWord wordNoun;
        int classLabelFoundinWordNet1 = 0;
        int classLabelFoundinWordNet2 = 0;

        if (ont1 != null && ont2 != null) {
            // Unlike the name check, no class totals are kept; only labels that match WordNet are
            // counted.
            for (OWLClass cls1 : ont1.getClassesInSignature()) {
                OWLAnnotation FoundLabelAnnotation = null;

                for (OWLAnnotation annotation : cls1.getAnnotations(ont1, label1)) {
                    label1 = df1.getOWLAnnotationProperty(OWLRDFVocabulary.RDFS_LABEL.getIRI());
                    if (annotation.getValue() instanceof OWLLiteral) {
                        OWLLiteral val = (OWLLiteral) annotation.getValue();
                        FoundLabelAnnotation = df1.getOWLAnnotation(label1, val);
                        if (FoundLabelAnnotation != null) {
                            // getLiteral gives the lexical text without its language tag, and that
                            // whole text is looked up as one noun.
                            wordNoun = Dictionary.getInstance().getIndexWord(POS.NOUN, val.getLiteral());

                            // As with class names, a label whose lemma is "thing" is not counted.
                            if (wordNoun != null && ((!wordNoun.getLemma().equals("thing"))))
                            {
                                classLabelFoundinWordNet1++;
                            }
                        }
                    }
                }
            }

            for (OWLClass cls2 : ont2.getClassesInSignature()) {
                OWLAnnotation FoundLabelAnnotation = null;
                for (OWLAnnotation annotation : cls2.getAnnotations(ont2, label2)) {
                    label2 = df2.getOWLAnnotationProperty(OWLRDFVocabulary.RDFS_LABEL.getIRI());
                    if (annotation.getValue() instanceof OWLLiteral) {
                        OWLLiteral val = (OWLLiteral) annotation.getValue();
                        FoundLabelAnnotation = df2.getOWLAnnotation(label2, val);
                        if (FoundLabelAnnotation != null) {

                            wordNoun = Dictionary.getInstance().getIndexWord(POS.NOUN, val.getLiteral());

                            if (wordNoun != null && ((!wordNoun.getLemma().equals("thing"))))
                            {
                                classLabelFoundinWordNet2++;
                            }
                        }
                    }
                }
            }
        }
        // One matching label per ontology is enough; an ontology with no labels at all always
        // makes this false.
        if (classLabelFoundinWordNet1 >= 1 && classLabelFoundinWordNet2 >= 1) {
            value = true;
            System.out.println("more than 1 class labelin each ontology have entry in the wordnet");
        } else {
            value = false;
            System.out.println("less than 1 class label in each ontology have entry in the wordnet");
        }
        // Ends the JWNL session opened at the start of this method.
        JWNL.shutdown();
        return value;

    }
}
