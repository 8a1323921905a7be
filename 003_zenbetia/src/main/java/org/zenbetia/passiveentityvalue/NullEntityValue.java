package org.zenbetia.passiveentityvalue;

/**
*  An <code>EntityValue</code> representing a null value.
* 
*/
public class NullEntityValue implements PassiveEntityValue  {
    public NullEntityValue() {
    }

    /**
     * Every NullEntityValue equals every other one, whichever instance it is.
     */
    public boolean equals(Object o) {
        return (o instanceof NullEntityValue);
    }
}
