/*
 * Accepts an entity if any of its attributes named InterfaceName has a value containing the given
 * text, as judged by that value's indexOf.
 */
package org.zenbetia.constraint;

import org.zenbetia.exception.DataManagerException;
import org.zenbetia.kernel.AbstractEntityConstraint;
import org.zenbetia.kernel.Entity;
import org.zenbetia.passiveentityvalue.StringEntityValue;

public class InterfaceNameContainsConstraint extends AbstractEntityConstraint {

    private String name;

    public InterfaceNameContainsConstraint(String name) {
        this.name = name;
    }

    public boolean describes(Entity e) {
        boolean result = false;
        try {
            e.getName();
            // Only attributes whose name equals InterfaceName are returned, and each value is cast
            // to StringEntityValue, so their values must be of that type.
            Entity attributes[] = e.getAttributes(new NameEqualsConstraint("InterfaceName"));

            for (int x = 0; x < attributes.length; x++) {
                if (((StringEntityValue)attributes[x].getValue()).indexOf(name) >= 0) {
                    return true;
                }
            }
        } catch (DataManagerException e2) {
            // On a data-manager failure the stack trace is printed and the entity is rejected.
            e2.printStackTrace();
        }
        return result;
    }
}
