/*
 * Wraps an arbitrary object as a passive entity value, passing equality, hashing and text to it; a
 * null object makes equals, hashCode and toString throw.
 */
package org.zenbetia.passiveentityvalue;

/**
* EntityValue for any <CODE>Object</CODE>; it must be Serializable to be stored.
*
*/
public class ObjectEntityValue implements PassiveEntityValue {

    private Object object;

    public ObjectEntityValue(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public boolean equals(Object o) {
        // Two wrappers compare by their objects; a wrapper also equals the bare object it holds.
        return (o instanceof ObjectEntityValue) ? object.equals(((ObjectEntityValue) o).object) : object.equals(o);
    }

    public int hashCode() {
        return object.hashCode();
    }

    public String toString() {
        return object.toString();
    }

}
