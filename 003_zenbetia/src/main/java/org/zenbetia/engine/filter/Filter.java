package org.zenbetia.engine.filter;

import org.zenbetia.kernel.EntityValue;

/**
*  Textual data filter interface
*/
public interface Filter extends EntityValue {

    /**
     *  Process data
     *
     *  @param obj object to be processed
     *  @return processed data
     */
    Object process(Object obj);

}
