/*
 * Accepts an entity whose name exactly equals the given name, case-sensitively.
 */
package org.zenbetia.constraint;

import org.zenbetia.exception.DataManagerException;
import org.zenbetia.kernel.AbstractEntityConstraint;
import org.zenbetia.kernel.Entity;

public class NameEqualsConstraint extends AbstractEntityConstraint {

    private String name;

    public NameEqualsConstraint(String name) {
        this.name = name;
    }

    public boolean describes(Entity e) {
        boolean result = false;
        try {
            // Comparing from the stored side makes a null entity name give false; the stored name
            // itself must be non-null.
            result = name.equals(e.getName());
        } catch (DataManagerException e2) {
            e2.printStackTrace();
        }
        return result;
    }

}
