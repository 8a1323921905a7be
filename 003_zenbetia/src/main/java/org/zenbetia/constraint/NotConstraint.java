/*
 * Negates either one entity constraint or one event constraint, as chosen by the constructor.
 */
package org.zenbetia.constraint;

import org.zenbetia.event.DataManagerEvent;
import org.zenbetia.kernel.Entity;

/**
 * Bevat een logische NOT relatie.
 */
public class NotConstraint implements EntityConstraint, EventConstraint {

    private EntityConstraint negatedEntity;
    private EventConstraint negatedEvent;

    public NotConstraint(EntityConstraint negatedEntity) {
        this.negatedEntity = negatedEntity;
    }

    public NotConstraint(EventConstraint negatedEvent) {
        this.negatedEvent = negatedEvent;
    }

    public boolean accepts(DataManagerEvent e) {
        // Without an operand of the matching kind the result is false, not true; for example, an
        // instance built from an entity constraint rejects every event.
        return negatedEvent != null && !negatedEvent.accepts(e);
    }

    public boolean accepts(Entity e) {
        return negatedEntity != null && !negatedEntity.accepts(e);
    }

}
