// Stand-in for fr.inrialpes.exmo.align.impl.BasicAlignment of the INRIA Alignment API (not served by any registry).
package fr.inrialpes.exmo.align.impl;

import fr.inrialpes.exmo.ontowrap.Ontology;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.semanticweb.owl.align.Alignment;
import org.semanticweb.owl.align.AlignmentException;
import org.semanticweb.owl.align.AlignmentVisitor;
import org.semanticweb.owlapi.model.OWLEntity;

/**
 * An alignment that keeps its correspondences (cells) in a list. Entities may be URIs or OWL API
 * entities; two cells are the same correspondence when their entity URIs and relation agree.
 */
public class BasicAlignment implements Alignment {

    /** One correspondence: entity1 relation entity2, with a strength in [0,1]. */
    public static final class Cell {
        private final Object entity1;
        private final Object entity2;
        private final String relation;
        private double strength;

        Cell(Object entity1, Object entity2, String relation, double strength) {
            this.entity1 = entity1;
            this.entity2 = entity2;
            this.relation = relation;
            this.strength = strength;
        }

        public URI getEntity1URI() {
            return entityURI(entity1);
        }

        public URI getEntity2URI() {
            return entityURI(entity2);
        }

        public String getRelation() {
            return relation;
        }

        public double getStrength() {
            return strength;
        }

        boolean sameAs(Cell c) {
            return getEntity1URI().equals(c.getEntity1URI()) && getEntity2URI().equals(c.getEntity2URI())
                    && relation.equals(c.relation);
        }
    }

    /** The alignment given to align, set by loadInit. */
    protected Alignment init = null;
    protected int debug = 0;

    private Object onto1 = null;
    private Object onto2 = null;
    private List<Cell> cells = new ArrayList<Cell>();

    public BasicAlignment() {
    }

    public void init(Object onto1, Object onto2) throws AlignmentException {
        init(onto1, onto2, null);
    }

    /** Keeps the two ontologies as given; subclasses may load them. */
    public void init(Object onto1, Object onto2, Object ontologies) throws AlignmentException {
        this.onto1 = onto1;
        this.onto2 = onto2;
    }

    public Object getOntologyObject1() {
        return onto1;
    }

    public Object getOntologyObject2() {
        return onto2;
    }

    /** Replaces the loaded ontologies (used by subclasses that load what init received). */
    protected void setOntologies(Object onto1, Object onto2) {
        this.onto1 = onto1;
        this.onto2 = onto2;
    }

    /** The URI of the first ontology, or null. */
    public URI getOntology1URI() {
        return ontologyURI(onto1);
    }

    public URI getOntology2URI() {
        return ontologyURI(onto2);
    }

    public void loadInit(Alignment alignment) {
        init = alignment;
    }

    public void addAlignCell(Object entity1, Object entity2, String relation, double strength) throws AlignmentException {
        if (entityURI(entity1) == null || entityURI(entity2) == null) {
            throw new AlignmentException("Cannot identify " + entity1 + " or " + entity2);
        }
        cells.add(new Cell(entity1, entity2, relation, strength));
    }

    /**
     * Adds the cells of another alignment. A correspondence already present keeps the greater of
     * the two strengths instead of being added twice.
     */
    public void ingest(Alignment alignment) {
        if (!(alignment instanceof BasicAlignment) || alignment == this) {
            return;
        }
        BasicAlignment other = (BasicAlignment) alignment;
        if (onto1 == null && onto2 == null) {
            setOntologies(other.onto1, other.onto2);
        }
        for (Cell c : other.cells) {
            Cell known = null;
            for (Cell mine : cells) {
                if (mine.sameAs(c)) {
                    known = mine;
                    break;
                }
            }
            if (known == null) {
                cells.add(new Cell(c.entity1, c.entity2, c.relation, c.strength));
            } else if (c.strength > known.strength) {
                known.strength = c.strength;
            }
        }
    }

    /** Same as cut("hard", threshold). */
    public void cut(double threshold) throws AlignmentException {
        cut("hard", threshold);
    }

    /** "hard" keeps the cells whose strength is at least threshold. */
    public void cut(String method, double threshold) throws AlignmentException {
        if (!"hard".equals(method)) {
            throw new AlignmentException("Unknown cut method: " + method);
        }
        List<Cell> kept = new ArrayList<Cell>();
        for (Cell c : cells) {
            if (c.strength >= threshold) {
                kept.add(c);
            }
        }
        cells = kept;
    }

    public int nbCells() {
        return cells.size();
    }

    /** The cells in the order they were added. */
    public List<Cell> getCells() {
        return Collections.unmodifiableList(cells);
    }

    public void render(AlignmentVisitor visitor) throws AlignmentException {
        visitor.visit(this);
    }

    /** A BasicAlignment with the same ontologies and its own copy of the cells. */
    public BasicAlignment clone() {
        BasicAlignment copy = new BasicAlignment();
        copy.setOntologies(onto1, onto2);
        for (Cell c : cells) {
            copy.cells.add(new Cell(c.entity1, c.entity2, c.relation, c.strength));
        }
        return copy;
    }

    /** The URI of an entity given as a URI, an OWL API entity or a URI string. */
    public static URI entityURI(Object entity) {
        if (entity instanceof URI) {
            return (URI) entity;
        }
        if (entity instanceof OWLEntity) {
            return ((OWLEntity) entity).getIRI().toURI();
        }
        if (entity instanceof String) {
            try {
                return new URI((String) entity);
            } catch (java.net.URISyntaxException e) {
                return null;
            }
        }
        return null;
    }

    private static URI ontologyURI(Object onto) {
        if (onto instanceof Ontology) {
            return ((Ontology<?>) onto).getURI();
        }
        return onto instanceof URI ? (URI) onto : null;
    }
}
