package org.zenbetia.passiveentityvalue;

import org.zenbetia.kernel.EntityValue;

/**
*  An interface that a class can implement in order to be passed as a
*  parameter to an algebra.
* 
*/
public interface PassiveEntityValue extends EntityValue {
    /**
     * Listed to make value equality part of the contract, but Object already provides both, so the
     * compiler won't force implementors to override them.
     */
    public boolean equals(Object o);
    public int hashCode();
}
