package org.zenbetia.engine.filter;

/**
    Placeholder filter for stemming of words; currently returns its input unchanged
 */
public class StemmingFilter implements Filter {

    /**
     * Accepts any type, unlike the string-only filters, and never throws.
     */
    public Object process(Object obj) {

        return obj;
    }
    
}
