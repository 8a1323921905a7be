/*
 * Logical AND over either two entity constraints or two event constraints; the constructor used
 * decides which kind an instance can test.
 */
package org.zenbetia.constraint;

import org.zenbetia.event.DataManagerEvent;
import org.zenbetia.kernel.Entity;

/**
 * Bevat een logische AND relatie tussen zijn operands.
 */
public class AndConstraint implements EntityConstraint, EventConstraint {

    private EntityConstraint pEntity, qEntity;
    private EventConstraint pEvent, qEvent;

    public AndConstraint(EntityConstraint p, EntityConstraint q) {
        pEntity = p;
        qEntity = q;
    }

    public AndConstraint(EventConstraint p, EventConstraint q) {
        pEvent = p;
        qEvent = q;
    }

    /**
     * Null operands make this reject every event, as in an instance built from entity constraints;
     * q runs only after p accepts.
     */
    public boolean accepts(DataManagerEvent e) {
        return pEvent != null && qEvent != null && pEvent.accepts(e) && qEvent.accepts(e);
    }

    public boolean accepts(Entity e) {
        return pEntity != null && qEntity != null && pEntity.accepts(e) && qEntity.accepts(e);
    }

}
