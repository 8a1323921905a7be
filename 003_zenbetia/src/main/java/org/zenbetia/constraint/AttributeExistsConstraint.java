/*
 * Accepts an entity when at least one of its attributes passes the wrapped constraint, stopping at
 * the first match.
 */
package org.zenbetia.constraint;

import org.zenbetia.exception.DataManagerException;
import org.zenbetia.kernel.AbstractEntityConstraint;
import org.zenbetia.kernel.Entity;
import org.zenbetia.tools.Debug;

public class AttributeExistsConstraint extends AbstractEntityConstraint {

    private EntityConstraint attributeConstraint;

    public AttributeExistsConstraint(EntityConstraint attributeConstraint) {
        this.attributeConstraint = attributeConstraint;
    }

    public boolean describes(Entity defendant) {
        try {
            Entity attributes[] = defendant.getAttributes(EntityConstraint.NONE);
            int x = 0;
            boolean found = false;
            // The loop ends at the first accepting attribute; an entity with no attributes gives
            // false.
            while (x < attributes.length && !found)
                found = attributeConstraint.accepts(attributes[x++]);
            return found;
        } catch (DataManagerException e) {
            Debug.assert_("defendant.getAttributes(Constraint.NONE) threw: " + e);
            return false;
        }
    }

}
