/*
 * Keeps an ontology class's URI and its label in one language, read from a Jena OntClass, and
 * copies both into clones.
 */
package unnamed;

import com.hp.hpl.jena.ontology.OntClass;

public class OntClassRecord extends CacheEntry implements Cloneable {

    String uri;
    String label;

    @Override
    public void load(OntClass source, String lang) {
        this.uri = source.getURI();
        this.label = source.getLabel(lang);
    }

    @Override
    public String getUri() {
        return this.uri;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public Object clone() {
        // Both fields are assigned again after the superclass clone.
        OntClassRecord cache = (OntClassRecord) super.clone();

        cache.uri = this.uri;
        cache.label = this.label;

        return cache;
    }
}
