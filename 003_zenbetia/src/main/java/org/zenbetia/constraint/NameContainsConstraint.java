/*
 * Accepts an entity whose name contains the given text anywhere; for example, the name orderLine
 * with the text der is accepted.
 */
package org.zenbetia.constraint;

import org.zenbetia.exception.DataManagerException;
import org.zenbetia.kernel.AbstractEntityConstraint;
import org.zenbetia.kernel.Entity;

public class NameContainsConstraint extends AbstractEntityConstraint {

    private String name;

    public NameContainsConstraint(String name) {
        this.name = name;
    }

    public boolean describes(Entity e) {
        boolean result = false;
        try {
            result = e.getName().indexOf(name) != - 1;
        } catch (DataManagerException e2) {
            e2.printStackTrace();
        }
        return result;
    }

}
