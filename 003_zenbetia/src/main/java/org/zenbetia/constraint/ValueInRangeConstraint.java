/*
 * Accepts an entity whose value is numeric and lies between low and high, as
 * NumericEntityValue.isInRange decides; other values and null entities are rejected.
 */
package org.zenbetia.constraint;

import org.zenbetia.exception.DataManagerException;
import org.zenbetia.kernel.AbstractEntityConstraint;
import org.zenbetia.kernel.Entity;
import org.zenbetia.kernel.EntityValue;
import org.zenbetia.passiveentityvalue.NumericEntityValue;

public class ValueInRangeConstraint extends AbstractEntityConstraint {

    private double low, high;

    public ValueInRangeConstraint(double low, double high) {
        this.low = low;
        this.high = high;
    }

    public boolean describes(Entity v) {
        try {
            if (v == null)
                return false;
            EntityValue ev = v.getValue();
            // Non-numeric values, including null, which fails instanceof, fall through to false.
            if (ev instanceof NumericEntityValue)
                if (ev != null)
                    return ((NumericEntityValue)ev).isInRange(low, high);
            return false;
        } catch (DataManagerException e) {
            // A failing getValue is printed and the entity is rejected.
            e.printStackTrace();
            return false;
        }
    }

}
