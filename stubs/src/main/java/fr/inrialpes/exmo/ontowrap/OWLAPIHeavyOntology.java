// Stand-in for the OWL API 3 ontology wrapper of the INRIA Alignment API's ontowrap (not served by any registry).
package fr.inrialpes.exmo.ontowrap;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.semanticweb.owlapi.apibinding.OWLManager;
import org.semanticweb.owlapi.io.IRIDocumentSource;
import org.semanticweb.owlapi.model.IRI;
import org.semanticweb.owlapi.model.MissingImportHandlingStrategy;
import org.semanticweb.owlapi.model.OWLAnnotation;
import org.semanticweb.owlapi.model.OWLAnnotationProperty;
import org.semanticweb.owlapi.model.OWLClass;
import org.semanticweb.owlapi.model.OWLClassExpression;
import org.semanticweb.owlapi.model.OWLDataProperty;
import org.semanticweb.owlapi.model.OWLEntity;
import org.semanticweb.owlapi.model.OWLIndividual;
import org.semanticweb.owlapi.model.OWLLiteral;
import org.semanticweb.owlapi.model.OWLObject;
import org.semanticweb.owlapi.model.OWLObjectProperty;
import org.semanticweb.owlapi.model.OWLOntology;
import org.semanticweb.owlapi.model.OWLOntologyCreationException;
import org.semanticweb.owlapi.model.OWLOntologyLoaderConfiguration;
import org.semanticweb.owlapi.model.OWLOntologyManager;

/** A HeavyLoadedOntology read with the OWL API 3; its entities are OWL API objects. */
public class OWLAPIHeavyOntology implements HeavyLoadedOntology<Object> {

    private final URI uri;
    private final OWLOntology onto;
    private final OWLAnnotationProperty label;
    private final OWLAnnotationProperty comment;

    /** Loads the ontology at uri; imports that cannot be loaded are skipped. */
    public OWLAPIHeavyOntology(URI uri) throws OntowrapException {
        this.uri = uri;
        OWLOntologyManager manager = OWLManager.createOWLOntologyManager();
        OWLOntologyLoaderConfiguration conf = new OWLOntologyLoaderConfiguration()
                .setMissingImportHandlingStrategy(MissingImportHandlingStrategy.SILENT);
        try {
            onto = manager.loadOntologyFromOntologyDocument(new IRIDocumentSource(IRI.create(uri)), conf);
        } catch (OWLOntologyCreationException e) {
            throw new OntowrapException("Cannot load " + uri, e);
        }
        label = manager.getOWLDataFactory().getRDFSLabel();
        comment = manager.getOWLDataFactory().getRDFSComment();
    }

    public URI getURI() {
        return uri;
    }

    public Set<OWLClass> getClasses() {
        Set<OWLClass> result = new TreeSet<OWLClass>();
        for (OWLClass c : onto.getClassesInSignature(true)) {
            if (!c.isOWLThing() && !c.isOWLNothing()) {
                result.add(c);
            }
        }
        return result;
    }

    public Set<OWLObjectProperty> getObjectProperties() {
        return new TreeSet<OWLObjectProperty>(onto.getObjectPropertiesInSignature(true));
    }

    public Set<OWLDataProperty> getDataProperties() {
        return new TreeSet<OWLDataProperty>(onto.getDataPropertiesInSignature(true));
    }

    public int nbClasses() {
        return getClasses().size();
    }

    public String getEntityName(Object o, String lang) throws OntowrapException {
        OWLEntity e = entity(o);
        String any = null;
        for (String[] l : literals(e, label)) {
            if (l[1].equals(lang)) {
                return l[0];
            }
            if (any == null || l[1].isEmpty()) {
                any = l[0];
            }
        }
        return any != null ? any : localName(e);
    }

    public Set<String> getEntityNames(Object o, String lang) throws OntowrapException {
        OWLEntity e = entity(o);
        Set<String> names = texts(e, label, lang);
        if (names.isEmpty()) {
            names.add(localName(e));
        }
        return names;
    }

    public Set<String> getEntityComments(Object o, String lang) throws OntowrapException {
        return texts(entity(o), comment, lang);
    }

    public Set<OWLObjectProperty> getObjectProperties(Object cls, int asserted, int named, int local) throws OntowrapException {
        OWLClass c = owlClass(cls);
        Set<OWLObjectProperty> result = new TreeSet<OWLObjectProperty>();
        for (OWLObjectProperty p : getObjectProperties()) {
            if (p.getDomains(onto).contains(c)) {
                result.add(p);
            }
        }
        return result;
    }

    public Set<OWLDataProperty> getDataProperties(Object cls, int asserted, int named, int local) throws OntowrapException {
        OWLClass c = owlClass(cls);
        Set<OWLDataProperty> result = new TreeSet<OWLDataProperty>();
        for (OWLDataProperty p : getDataProperties()) {
            if (p.getDomains(onto).contains(c)) {
                result.add(p);
            }
        }
        return result;
    }

    public Set<OWLIndividual> getInstances(Object cls, int asserted, int named, int local) throws OntowrapException {
        Set<OWLIndividual> result = new TreeSet<OWLIndividual>();
        for (OWLIndividual i : owlClass(cls).getIndividuals(onto)) {
            if (i.isNamed()) {
                result.add(i);
            }
        }
        return result;
    }

    public Set<OWLClass> getSuperClasses(Object cls, int asserted, int named, int local) throws OntowrapException {
        return named(owlClass(cls).getSuperClasses(onto));
    }

    public Set<OWLClass> getSubClasses(Object cls, int asserted, int named, int local) throws OntowrapException {
        return named(owlClass(cls).getSubClasses(onto));
    }

    private static Set<OWLClass> named(Set<OWLClassExpression> expressions) {
        Set<OWLClass> result = new TreeSet<OWLClass>();
        for (OWLClassExpression ce : expressions) {
            if (!ce.isAnonymous()) {
                result.add(ce.asOWLClass());
            }
        }
        return result;
    }

    private static OWLEntity entity(Object o) throws OntowrapException {
        if (!(o instanceof OWLEntity)) {
            throw new OntowrapException("Not an entity: " + o);
        }
        return (OWLEntity) o;
    }

    private static OWLClass owlClass(Object o) throws OntowrapException {
        if (!(o instanceof OWLClass)) {
            throw new OntowrapException("Not a class: " + o);
        }
        return (OWLClass) o;
    }

    /** The part of the IRI after '#', else after the last '/'. */
    private static String localName(OWLEntity e) {
        String iri = e.getIRI().toString();
        int cut = Math.max(iri.lastIndexOf('#'), iri.lastIndexOf('/'));
        return iri.substring(cut + 1);
    }

    /** {text, lang} of each literal value of the annotation property on the entity. */
    private List<String[]> literals(OWLEntity e, OWLAnnotationProperty property) {
        List<String[]> result = new ArrayList<String[]>();
        for (OWLAnnotation a : e.getAnnotations(onto, property)) {
            OWLObject value = a.getValue();
            if (value instanceof OWLLiteral) {
                result.add(new String[] {((OWLLiteral) value).getLiteral(), ((OWLLiteral) value).getLang()});
            }
        }
        Collections.sort(result, (x, y) -> (x[0] + x[1]).compareTo(y[0] + y[1]));
        return result;
    }

    private Set<String> texts(OWLEntity e, OWLAnnotationProperty property, String lang) {
        Set<String> result = new TreeSet<String>();
        for (String[] l : literals(e, property)) {
            if (lang == null || l[1].isEmpty() || l[1].equals(lang)) {
                result.add(l[0]);
            }
        }
        return result;
    }
}
