/*
 * Tests whether a data-manager event satisfies a condition; NONE accepts every event.
 */
package org.zenbetia.constraint;

import java.io.Serializable;

import org.zenbetia.event.DataManagerEvent;

public interface EventConstraint extends Serializable {

    EventConstraint NONE = NoneConstraint.getInstance();

    boolean accepts(DataManagerEvent event);

}
