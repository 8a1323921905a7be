/*
 * Holds a double that NumberEntityValue reads through getValue and rewrites through setValue for
 * its arithmetic and comparisons, while the public getters turn it into an int by ceiling, floor
 * or nearest.
 */
package org.zenbetia.passiveentityvalue;

/**
* 
* A Double value implementation for entities in the data manager.
*/

public class DoubleEntityValue extends NumberEntityValue {
    private double value;

    public DoubleEntityValue() {
        this(0);
    }

    public DoubleEntityValue(double b) {
        value = b;
    }

    protected double DBGetValue() {
        return value;
    }

    protected void DBSetValue(double i) {
        value = i;
    }

    public int getCeiling() {
        // Rounds up: -1.5 gives -1 here, while getFloor gives -2.
        return (int) Math.ceil(value);
    }

    public int getFloor() {
        return (int) Math.floor(value);
    }

    public double getNearestDouble() {
        return value;
    }

    public int getNearestInt() {
        // Math.rint rounds halves to the even neighbour, so 2.5 gives 2 and 3.5 gives 4; values
        // past the int range clamp to Integer.MAX_VALUE or MIN_VALUE.
        return (int) Math.rint(value);
    }

    double getValue() {
        return value;
    }

    public int hashCode() {
        // A whole value hashes as IntegerEntityValue does, since equals takes 2.0 to equal 2.
        return (value == (int) value) ? (int) value : new Double(value).hashCode();
    }

    void setValue(double b) {
        value = b;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("DoubleEntityValue[");
        sb.append(value);
        sb.append("]");
        return sb.toString();
    }
}
