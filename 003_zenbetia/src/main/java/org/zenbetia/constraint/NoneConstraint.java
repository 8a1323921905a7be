/*
 * One shared instance that accepts every entity and every event; both interfaces expose it as
 * NONE.
 */
package org.zenbetia.constraint;

import org.zenbetia.event.DataManagerEvent;
import org.zenbetia.kernel.Entity;

/**
 * Conform het Singleton pattern
 *
 */
class NoneConstraint implements EntityConstraint, EventConstraint {

    private static NoneConstraint instance = new NoneConstraint();

    /**
     * Private, so callers go through getInstance.
     */
    private NoneConstraint() {
    }

    public boolean accepts(DataManagerEvent e) {
        return true;
    }

    public boolean accepts(Entity e) {
        return true;
    }

    public static NoneConstraint getInstance() {
        return instance;
    }

}
