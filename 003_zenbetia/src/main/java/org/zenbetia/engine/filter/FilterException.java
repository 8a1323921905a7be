/*
 * Unchecked error for filters, raised when WordRemovingFilter cannot read its word file.
 */
package org.zenbetia.engine.filter;

public class FilterException extends RuntimeException {

    public FilterException(String msg) {
        super(msg);
    }

}
