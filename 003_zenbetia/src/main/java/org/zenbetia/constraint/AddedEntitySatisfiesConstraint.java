package org.zenbetia.constraint;

import org.zenbetia.event.AddEntityEvent;
import org.zenbetia.event.DataManagerEvent;
import org.zenbetia.kernel.AbstractEventConstraint;

public class AddedEntitySatisfiesConstraint extends AbstractEventConstraint {

    /**
     * Static fields initialise in source order, so addEntityEventClass is still null here; the
     * class is looked up by name and cached in that field.
     */
    private static final EventConstraint eventConstraint =
            new EventTypeIsConstraint(
                    AddedEntitySatisfiesConstraint.addEntityEventClass != null
                            ? AddedEntitySatisfiesConstraint.addEntityEventClass
                            : (AddedEntitySatisfiesConstraint.addEntityEventClass = classForName("org.zenbetia.event.AddEntityEvent"))
            );
    static Class addEntityEventClass;
    private EntityConstraint entityConstraint;

    public AddedEntitySatisfiesConstraint(EntityConstraint entityConstraint) {
        this.entityConstraint = entityConstraint;
    }

    /**
     * A missing class surfaces as NoClassDefFoundError, an Error, rather than as a checked
     * exception.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The type check comes first, so the cast to AddEntityEvent only runs on matching events.
     */
    public boolean describes(DataManagerEvent event) {
        if (eventConstraint.accepts(event))
            return entityConstraint.accepts(((AddEntityEvent) event).getAddedEntity());
        else return false;
    }

}
