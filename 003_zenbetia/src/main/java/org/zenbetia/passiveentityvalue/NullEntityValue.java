package org.zenbetia.passiveentityvalue;

/**
*  An <code>EntityValue</code> representing a null value.
* 
*/
public class NullEntityValue implements PassiveEntityValue  {
    /**
     * The value the class had before it declared hashCode, so that the entities saved in
     * startup/ObjectStore by earlier runs still load.
     */
    private static final long serialVersionUID = -6391798365002764431L;

    public NullEntityValue() {
    }

    /**
     * Every NullEntityValue equals every other one, whichever instance it is.
     */
    public boolean equals(Object o) {
        return (o instanceof NullEntityValue);
    }

    /**
     * The same for every NullEntityValue, as they are all equal.
     */
    public int hashCode() {
        return 0;
    }
}
