/*
 * Wraps a java.lang.Boolean so a true or false value can be passed as an entity value; equals,
 * hashCode and toString all read the wrapped Boolean.
 */
package org.zenbetia.passiveentityvalue;

/**
*  An <code>EntityValue</code> representing a boolean value. Similar to
*  <code>java.lang.Boolean</code>.
*/
public class BooleanEntityValue implements PassiveEntityValue {

    private Boolean bool;

    /**
    * Object representing the <code>True</code> boolean value.
    */
    public static final BooleanEntityValue TRUE  = new BooleanEntityValue(true);
    /**
    * Object representing the <code>False</code> boolean value.
    */
    public static final BooleanEntityValue FALSE  = new BooleanEntityValue(false);

    public BooleanEntityValue() {
    }

    public BooleanEntityValue(String str) {
        // True only for "true" in any letter case; null or any other text gives false.
        bool = new Boolean(str);
    }

    public BooleanEntityValue(boolean b) {
        bool = new Boolean(b);
    }

    public boolean booleanValue() {
        return bool.booleanValue();
    }

    public boolean equals(Object o) {
        try {
            // An argument that is not a BooleanEntityValue fails the cast and lands in the catch,
            // which gives false.
            return o != null && bool.booleanValue() == ((BooleanEntityValue) o).booleanValue();
        } catch(ClassCastException cce) {
            return false;
        }
    }

    public static boolean getBoolean(String name){
        // Reads the system property called name, not the text of name itself.
        return Boolean.getBoolean(name);
    }

    public int hashCode() {
        return bool.hashCode();
    }

    public String toString() {
        if (bool.booleanValue()) {
            return "BooleanEntityValue.TRUE";
        } else {
            return "BooleanEntityValue.FALSE";
        }
    }

    /**
     * Returns a plain java.lang.Boolean, not a BooleanEntityValue.
     */
    public static Boolean valueOf(String str) {
        return Boolean.valueOf(str);
    }
}
