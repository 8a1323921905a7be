/*
 * Chains filters: process runs them in the order added, each one getting the previous output; an
 * empty chain returns the input unchanged.
 */
package org.zenbetia.engine.filter;

import java.util.List;
import java.util.Vector;

public class CompositeFilter implements Filter {

    private List pipeline = new Vector();

    public void addFilter(Filter filter) {
        pipeline.add(filter);
    }

    public Object process(Object obj) {
        Object result = obj;
        for (int i = 0; i < pipeline.size(); i++) {
            result = ((Filter)pipeline.get(i)).process(obj);
            obj = result;
        }
        return result;
    }

}
