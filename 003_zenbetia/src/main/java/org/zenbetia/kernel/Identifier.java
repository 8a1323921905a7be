package org.zenbetia.kernel;

/**
 * Identity root.
 * <p/>
 * Marking interface to assure that identifiers are
 * unique and that the implementation of the data
 * manager does not need to know more about the
 * identifiers than just their implementation.
 *
 * @see Entity
 */
interface Identifier {
    /**
     * Returns an identifier.
     * @return The value.
     */
    public String toString();
}
