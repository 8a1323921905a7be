/*
 * Accepts an entity whose value equals the target value, as decided by the target's equals method.
 */
package org.zenbetia.constraint;

import org.zenbetia.exception.DataManagerException;
import org.zenbetia.kernel.AbstractEntityConstraint;
import org.zenbetia.kernel.Entity;
import org.zenbetia.kernel.EntityValue;

public class ValueEqualsConstraint extends AbstractEntityConstraint {

    private EntityValue target;

    public ValueEqualsConstraint(EntityValue target) {
        this.target = target;
    }

    public boolean describes(Entity v) {
        try {
            EntityValue ev = v.getValue();
            // The target must be non-null, since its equals decides the match.
            return target.equals(ev);
        } catch (DataManagerException e) {
            // A failing getValue counts as a mismatch.
            e.printStackTrace();
            return false;
        }
    }

}
