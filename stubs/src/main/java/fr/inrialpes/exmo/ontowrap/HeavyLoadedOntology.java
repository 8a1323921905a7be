// Stand-in for fr.inrialpes.exmo.ontowrap.HeavyLoadedOntology of the INRIA Alignment API (not served by any registry).
package fr.inrialpes.exmo.ontowrap;

import java.util.Set;

/**
 * A loaded ontology that answers questions about its entities. Entity sets keep one order between
 * calls. The three int arguments of the per-class queries are accepted and ignored: answers hold
 * what is asserted directly.
 */
public interface HeavyLoadedOntology<O> extends Ontology<O> {
    Set<? extends O> getClasses();

    Set<? extends O> getObjectProperties();

    Set<? extends O> getDataProperties();

    /** The size of getClasses(). */
    int nbClasses();

    /** The rdfs:label in lang (else an untagged or any label), else the local name. */
    String getEntityName(Object entity, String lang) throws OntowrapException;

    /** The rdfs:labels in lang or untagged; the local name when there is none. */
    Set<String> getEntityNames(Object entity, String lang) throws OntowrapException;

    /** The rdfs:comments in lang or untagged; every comment when lang is null. */
    Set<String> getEntityComments(Object entity, String lang) throws OntowrapException;

    /** Object properties whose domain is the class. */
    Set<? extends O> getObjectProperties(Object cls, int asserted, int named, int local) throws OntowrapException;

    /** Data properties whose domain is the class. */
    Set<? extends O> getDataProperties(Object cls, int asserted, int named, int local) throws OntowrapException;

    /** Named individuals asserted to belong to the class. */
    Set<? extends O> getInstances(Object cls, int asserted, int named, int local) throws OntowrapException;

    /** Named direct superclasses. */
    Set<? extends O> getSuperClasses(Object cls, int asserted, int named, int local) throws OntowrapException;

    /** Named direct subclasses. */
    Set<? extends O> getSubClasses(Object cls, int asserted, int named, int local) throws OntowrapException;
}
