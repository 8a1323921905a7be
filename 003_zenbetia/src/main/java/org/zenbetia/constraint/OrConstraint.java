/*
 * Logical OR over either two entity constraints or two event constraints; each instance tests only
 * the kind its constructor received.
 */
package org.zenbetia.constraint;

import org.zenbetia.event.DataManagerEvent;
import org.zenbetia.kernel.Entity;

/**
 * Bevat een logische OR relatie tussen zijn operands.
 */
public class OrConstraint implements EntityConstraint, EventConstraint {

    private EntityConstraint pEntity, qEntity;
    private EventConstraint pEvent, qEvent;

    public OrConstraint(EntityConstraint p, EntityConstraint q) {
        pEntity = p;
        qEntity = q;
    }

    public OrConstraint(EventConstraint p, EventConstraint q) {
        pEvent = p;
        qEvent = q;
    }

    public boolean accepts(DataManagerEvent e) {
        // Both operands must be set, otherwise the result is false, so an instance built from
        // entity constraints rejects every event; q is consulted only when p rejects.
        if (pEvent != null && qEvent != null)
            return pEvent.accepts(e) || qEvent.accepts(e);
        return false;
    }

    public boolean accepts(Entity e) {
        if (pEntity != null && qEntity != null)
            return pEntity.accepts(e) || qEntity.accepts(e);
        return false;
    }

}
