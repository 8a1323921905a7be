package org.zenbetia.passiveentityvalue;

/**
 * A base implementation of <code>NumericEntityValue</code>.
 */

public abstract class NumberEntityValue implements NumericEntityValue {

    /**
     * Add the value to this numeric.
     *
     * @param b  the numeric value to add
     */
    public void add(double b) {
        // Arithmetic runs in double through getValue and setValue, so each subclass decides how
        // the result is stored; IntegerEntityValue truncates it.
        setValue(getValue() + b);
    }

    /**
     * Add the value to this numeric.
     *
     * @param value  the numeric value to add
     */
    public void add(Number value) {
        // Goes through doubleValue, so a long beyond 2^53 loses precision before the addition.
        add(value.doubleValue());
    }

    /**
     * Add the value to this numeric.
     *
     * @param value  the numeric value to add
     */
    public void add(NumericEntityValue value) {
        add(value.getNearestDouble());
    }

    /**
     * Compare this to the value. Returns -1, 0, 1 if this numeric is lesser, equal, or
     * greater than the double value.
     *
     * @param d  the double value to test
     */
    public int compareTo(double d) {
        // equals(d) resolves to the equals(double) overload. A NaN on either side makes all three
        // tests false; it is then ordered as Double.compare does, above every other value.
        if (isLesserThan(d)) {
            return -1;
        } else if (equals(d)) {
            return 0;
        } else if (isGreaterThan(d)) {
            return 1;
        }
        return Double.compare(getValue(), d);
    }

    /**
     * Compare this to the object. Returns -1, 0, 1 if this numeric is lesser, equal,
     * or greater than the object value.
     *
     * @param o the object to test (must be numeric)
     */
    public int compareTo(Object o) {
        // NumericEntityValue is tested before Number so entity values compare through
        // getNearestDouble. Null or any other type throws ClassCastException.
        if (o instanceof NumericEntityValue) {
            return compareTo((NumericEntityValue) o);
        } else if (o instanceof Number) {
            return compareTo(((Number) o).doubleValue());
        } else {
            throw new ClassCastException("Uncomparable object in IntegerEntityValue.compareTo(Object)");
        }
    }

    /**
     * Compare this to the value. Returns -1, 0, 1 if this numeric is lesser, equal, or
     * greater than the numeric value.
     *
     * @param value  the numeric value to test
     */
    public int compareTo(NumericEntityValue value) {
        // The static type selects equals(NumericEntityValue) here. As with the double form, a NaN
        // leaves every branch false and is ordered as Double.compare does.
        if (isLesserThan(value)) {
            return -1;
        } else if (equals(value)) {
            return 0;
        } else if (isGreaterThan(value)) {
            return 1;
        }
        return Double.compare(getValue(), value.getNearestDouble());
    }

    /**
     * Divide this numeric by the given value.
     *
     * @param b  the numeric value to divide by
     */
    public void divideBy(double b) {
        // Double division never throws: dividing by zero yields infinity or NaN, which an int
        // subclass then stores as Integer.MAX_VALUE, MIN_VALUE or 0.
        setValue(getValue() / b);
    }

    /**
     * Divide this numeric by the given value.
     *
     * @param value  the numeric value to divide by
     */
    public void divideBy(Number value) {
        divideBy(value.doubleValue());
    }

    /**
     * Divide this numeric by the given value.
     *
     * @param value  the numeric value to divide by
     */
    public void divideBy(NumericEntityValue value) {
        divideBy(value.getNearestDouble());
    }

    /**
     * A test for numerical parity.
     *
     * @param b  the double value to compare
     */
    public boolean equals(double b) {
        // Exact double comparison; an IntegerEntityValue holding 2 equals 2.0.
        return b == getValue();
    }

    /**
     * A test for numerical parity.
     *
     * @param o  a Number or NumericEntityValue to compare
     */
    public boolean equals(Object o) {
        // Accepts both entity values and plain Numbers, comparing by double value; anything else,
        // including null, gives false.
        if (o instanceof NumericEntityValue) {
            return ((NumericEntityValue) o).getNearestDouble() == getValue();
        } else if (o instanceof Number) {
            return ((Number) o).doubleValue() == getValue();
        } else {
            return false;
        }
    }

    /**
     * A test for numerical parity.
     *
     * @param numericEntityValue  the numeric value to compare
     */
    public boolean equals( NumericEntityValue numericEntityValue) {
        return numericEntityValue.getNearestDouble() == getValue();
    }

    /**
     * Get the smallest (closest to negative infinity) <tt>int</tt> value that
     * is not less than this value.
     *
     * @return     the next highest integer.
     *
     */
    public abstract int getCeiling();

    /**
     * Get the largest (closest to positive infinity) <tt>int</tt> value
     * less than or equal to this value.
     *
     * @return     the next lowest integer.
     *
     */
    public abstract int getFloor();

    /**
     * Get the nearest double value
     *
     * @return     the nearest double value.
     *
     */
    public abstract double getNearestDouble();

    /**
     * Get the nearest integer value.
     *
     * @return     the nearest integer.
     */
    public abstract int getNearestInt();

    /**
     * Package-private hook behind all shared arithmetic and comparisons; other operands are read
     * through getNearestDouble instead.
     */
    abstract double getValue();

    /**
     * A numeric hashcode.
     */
    public abstract int hashCode();

    /**
     * Is this a greater in value than value?
     *
     * @param b  the double value to use for this test
     */
    public boolean isGreaterThan(double b) {
        return getValue() > b;
    }

    /**
     * Is this a greater in value than value?
     *
     * @param value  the Number value to use for this test
     */
    public boolean isGreaterThan(Number value) {
        return getValue() > value.doubleValue();
    }

    /**
     * Is this a greater in value than value?
     *
     * @param value  the numeric value to use for this test
     */
    public boolean isGreaterThan(NumericEntityValue value) {
        return getValue() > value.getNearestDouble();
    }

    /**
     * Is this a greater or equal in value than value?
     *
     * @param b  the double value to use for this test
     */
    public boolean isGreaterThanOrEqualTo(double b) {
        return getValue() >= b;
    }

    /**
     * Is this a greater or equal in value than value?
     *
     * @param value  the Number value to use for this test
     */
    public boolean isGreaterThanOrEqualTo(Number value) {
        return getValue() >= value.doubleValue();
    }

    /**
     * Is this a greater or equal in value than value?
     *
     * @param value  the numeric value to use for this test
     */
    public boolean isGreaterThanOrEqualTo(NumericEntityValue value) {
        return getValue() >= value.getNearestDouble();
    }

    /**
     * Is this in the range from the lower value to the upper value,
     * inclusive?
     *
     * @param lowerValue  the lower value of the range
     * @param upperValue  the upper value of the range
     */
    public boolean isInRange(double lowerValue, double upperValue) {
        // Both bounds are inclusive: with bounds 1 and 3, a value of 3 is in range. Reversed
        // bounds make the test always false.
        return (lowerValue <= getValue()) && (upperValue >= getValue());
    }

    /**
     * Is this in the range from the lower value to the upper value,
     * inclusive?
     *
     * @param lowerValue  the lower value of the range
     * @param upperValue  the upper value of the range
     */
    public boolean isInRange(NumericEntityValue lowerValue, NumericEntityValue upperValue) {
        return (lowerValue.getNearestDouble() <= getValue()) && (upperValue.getNearestDouble() >= getValue());
    }

    /**
     * Is this a lesser in value than value?
     *
     * @param b  the double to use for this test
     */
    public boolean isLesserThan(double b) {
        return getValue() < b;
    }

    /**
     * Is this a lesser in value than value?
     *
     * @param value  the Number value to use for this test
     */
    public boolean isLesserThan(Number value) {
        return getValue() < value.doubleValue();
    }

    /**
     * Is this a lesser in value than value?
     *
     * @param value  the NumericEntityValue value to use for this test
     */
    public boolean isLesserThan(NumericEntityValue value) {
        return getValue() < value.getNearestDouble();
    }

    /**
     * Is this a lesser or equal in value than value?
     *
     * @param b  the double value to use for this test
     */
    public boolean isLesserThanOrEqualTo(double b) {
        return getValue() <= b;
    }

    /**
     * Is this a lesser or equal in value than value?
     *
     * @param value  the Number value to use for this test
     */
    public boolean isLesserThanOrEqualTo(Number value) {
        return getValue() <= value.doubleValue();
    }

    /**
     * Is this a lesser or equal in value than value?
     *
     * @param value  the NumericEntityValue value to use for this test
     */
    public boolean isLesserThanOrEqualTo(NumericEntityValue value) {
        return getValue() <= value.getNearestDouble();
    }

    /**
     * Multiply this numeric by the given value.
     *
     * @param b  the numeric value to multiply with
     */
    public void multiplyBy(double b) {
        setValue(getValue() * b);
    }

    /**
     * Multiply this numeric by the given value.
     *
     * @param value  the numeric value to multiply with
     */
    public void multiplyBy(Number value) {
        multiplyBy(value.doubleValue());
    }

    /**
     * Multiply this numeric by the given value.
     *
     * @param value  the numeric value to multiply with
     */
    public void multiplyBy(NumericEntityValue value) {
        multiplyBy(value.getNearestDouble());
    }

    /**
     * Receives the raw double result; the implementation chooses any narrowing.
     */
    abstract void setValue(double b);

    /**
     * Subtract the given numeric value from this value.
     *
     * @param b  the numeric value to subtract
     */
    public void subtract(double b) {
        setValue(getValue() - b);
    }

    /**
     * Subtract the given numeric value from this value.
     *
     * @param value  the numeric value to subtract
     */
    public void subtract(Number value) {
        subtract(value.doubleValue());
    }

    /**
     * Subtract the given numeric value from this value.
     *
     * @param value  the numeric value to subtract
     */
    public void subtract(NumericEntityValue value) {
        subtract(value.getNearestDouble());
    }

    /**
     * Abstract so every concrete subclass must supply its own text.
     */
    public abstract String toString();

}
