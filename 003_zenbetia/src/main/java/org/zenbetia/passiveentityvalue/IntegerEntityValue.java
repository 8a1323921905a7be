/*
 * Holds an int for NumberEntityValue's arithmetic, which works in double and writes back through
 * setValue, so every result is cut to a whole number.
 */
package org.zenbetia.passiveentityvalue;

/**
* 
* An <code>Integer</code> value implementation for entities in the query engine.
* 
*/
public class IntegerEntityValue extends NumberEntityValue {
    private int value;

    public IntegerEntityValue() {
        this(0);
    }

    public IntegerEntityValue(int b) {
        value = b;
    }

    protected int DBGetValue() {
        return value;
    }

    protected void DBSetValue(int i) {
        value = i;
    }

    public int getCeiling() {
        return value;
    }

    public int getFloor() {
        return value;
    }

    public double getNearestDouble() {
        return value;
    }

    public int getNearestInt() {
        return value;
    }

    double getValue() {
        return value;
    }

    public int hashCode() {
        return value;
    }

    void setValue(double b) {
        // The cast truncates toward zero: dividing 7 by 2 gives 3.5 and stores 3, -7.9 becomes -7,
        // and 7 divided by 0 stores Integer.MAX_VALUE.
        value = (int) b;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("IntegerEntityValue[");
        sb.append(value);
        sb.append("]");
        return sb.toString();
    }
}
