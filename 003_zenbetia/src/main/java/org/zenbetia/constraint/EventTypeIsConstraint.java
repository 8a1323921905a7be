/*
 * Accepts events whose runtime class is the target class or any subtype of it; null events are
 * rejected.
 */
package org.zenbetia.constraint;

import org.zenbetia.event.DataManagerEvent;
import org.zenbetia.kernel.AbstractEventConstraint;

public class EventTypeIsConstraint extends AbstractEventConstraint {

    /**
     * Must not be null, because describes calls isAssignableFrom on it for every non-null event.
     */
    private Class target;

    public EventTypeIsConstraint(Class target) {
        this.target = target;
    }

    public boolean describes(DataManagerEvent event) {
        if (event != null)
            return target.isAssignableFrom(event.getClass());
        else
            return false;
    }

}
