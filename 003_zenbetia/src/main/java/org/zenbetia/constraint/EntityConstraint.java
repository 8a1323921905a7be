package org.zenbetia.constraint;

import java.io.Serializable;

import org.zenbetia.kernel.Entity;

/**
 * Used to check if an Entity satisfies a condition.
 */
public interface EntityConstraint extends Serializable {

    /**
     * Instance that accepts every Entity without doing any checking on it.
     */
    EntityConstraint NONE = NoneConstraint.getInstance();

    /**
     * Returns if an Entity satisfies the Constraint.
     *
     * @return true if the Entity is accepted by this Constraint, false otherwise.
     */
    boolean accepts(Entity defendant);

}
