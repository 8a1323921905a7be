/*
 * Accepts an event only when it is an AddEntityEvent or a subtype of it, and the entity it added
 * passes the wrapped entity constraint.
 */
package org.zenbetia.constraint;

import org.zenbetia.event.AddEntityEvent;
import org.zenbetia.event.DataManagerEvent;
import org.zenbetia.kernel.AbstractEventConstraint;

public class AddedEntitySatisfiesConstraint extends AbstractEventConstraint {

    private static final EventConstraint eventConstraint =
            new EventTypeIsConstraint(AddEntityEvent.class);
    private EntityConstraint entityConstraint;

    public AddedEntitySatisfiesConstraint(EntityConstraint entityConstraint) {
        this.entityConstraint = entityConstraint;
    }

    public boolean describes(DataManagerEvent event) {
        // The type check runs first, so the cast below never fails; any other event is rejected
        // without consulting the entity constraint.
        if (eventConstraint.accepts(event))
            return entityConstraint.accepts(((AddEntityEvent) event).getAddedEntity());
        else return false;
    }

}
