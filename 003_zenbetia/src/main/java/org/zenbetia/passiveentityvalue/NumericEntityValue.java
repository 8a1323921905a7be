package org.zenbetia.passiveentityvalue;

/**
 * An interface to extend the Comparable interface in java.
 */

public interface NumericEntityValue extends PassiveEntityValue, Comparable {

    /**
     * Add the value to this numeric.
     *
     * @param b  the numeric value to add
     */
    public void add(double b);

    /**
     * Add the value to this numeric.
     *
     * @param value  the numeric value to add
     */
    public void add(NumericEntityValue value);

    /**
     * Compare this to the object. Returns -1, 0, 1 if this numeric is lesser, equal,
     * or greater than the object value.
     *
     * @param object the object to test (must be numeric)
     */
    public int compareTo(Object object);
    /**
     * Compare this to the value. Returns -1, 0, 1 if this numeric is lesser, equal, or
     * greater than the numeric value.
     *
     * @param value  the numeric value to test
     */
    public int compareTo(NumericEntityValue value);

    /**
     * Divide this numeric by the given value.
     *
     * @param b  the numeric value to divide by
     */
    public void divideBy(double b);

    /**
     * Divide this numeric by the given value.
     *
     * @param value  the numeric value to divide by
     */
    public void divideBy(NumericEntityValue value);

    /**
     * A test for numerical parity.
     *
     * @param b  the double value to compare
     */
    public boolean equals(double b);

    /**
     * A test for numerical parity.
     *
     * @param object  a Number or NumericEntityValue to compare
     */
    public boolean equals(Object object);

    /**
     * A test for numerical parity.
     *
     * @param numericEntityValue  the numeric value to compare
     */
    public boolean equals( NumericEntityValue numericEntityValue);

    /**
     * Get the smallest (closest to negative infinity) <tt>int</tt> value that
     * is not less than this value.
     *
     * @return     the next highest integer.
     *
     */
    public int getCeiling();

    /**
     * Get the largest (closest to positive infinity) <tt>int</tt> value
     * less than or equal to this value.
     *
     * @return     the next lowest integer.
     *
     */
    public int getFloor();

    /**
     * Get the nearest double value
     *
     * @return     the nearest double value.
     *
     */
    public double getNearestDouble();

    /**
     * Get the nearest integer value.
     *
     */
    public int getNearestInt();

    /**
     * Is this a greater in value than value?
     *
     * @param b  the double value to use for this test
     */
    public boolean isGreaterThan(double b);

    /**
     * Is this a greater in value than value?
     *
     * @param value  the numeric value to use for this test
     */
    public boolean isGreaterThan(NumericEntityValue value);

    /**
     * Is this a greater or equal in value than value?
     *
     * @param b  the double value to use for this test
     */
    public boolean isGreaterThanOrEqualTo(double b);

    /**
     * Is this a greater or equal in value than value?
     *
     * @param value  the numeric value to use for this test
     */
    public boolean isGreaterThanOrEqualTo(NumericEntityValue value);

    /**
     * Is this in the range from the lower value to the upper value,
     * inclusive?
     *
     * @param lowerValue  the lower value of the range
     * @param upperValue  the upper value of the range
     */
    public boolean isInRange(double lowerValue, double upperValue);

    /**
     * Is this in the range from the lower value to the upper value,
     * inclusive?
     *
     * @param lowerValue  the lower value of the range
     * @param upperValue  the upper value of the range
     */
    public boolean isInRange(NumericEntityValue lowerValue, NumericEntityValue upperValue);

    /**
     * Is this a lesser in value than value?
     *
     * @param b  the double to use for this test
     */
    public boolean isLesserThan(double b);

    /**
     * Is this a lesser in value than value?
     *
     * @param value  the NumericEntityValue value to use for this test
     */
    public boolean isLesserThan(NumericEntityValue value);

    /**
     * Is this a lesser or equal in value than value?
     *
     * @param b  the double value to use for this test
     */
    public boolean isLesserThanOrEqualTo(double b);

    /**
     * Is this a lesser or equal in value than value?
     *
     * @param value  the NumericEntityValue value to use for this test
     */
    public boolean isLesserThanOrEqualTo(NumericEntityValue value);

    /**
     * Multiply this numeric by the given value.
     *
     * @param b  the numeric value to multiply with
     */
    public void multiplyBy(double b);

    /**
     * Multiply this numeric by the given value.
     *
     * @param value  the numeric value to multiply with
     */
    public void multiplyBy(NumericEntityValue value);

    /**
     * Subtract the given numeric value from this value.
     *
     * @param b  the numeric value to subtract
     */
    public void subtract(double b);

    /**
     * Subtract the given numeric value from this value.
     *
     * @param value  the numeric value to subtract
     */
    public void subtract(NumericEntityValue value);

    /**
     * Redeclared so the interface lists the full contract, though Object already supplies toString
     * and implementors aren't forced to override it. Comparable is used raw, so compareTo(Object)
     * takes any object and must reject non-numeric ones itself.
     */
    public String toString();

}
