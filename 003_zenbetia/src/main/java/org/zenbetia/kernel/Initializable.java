package org.zenbetia.kernel;

import org.zenbetia.tools.Information;

/**
 * Api definition for initializable entities.
 */
public interface Initializable {
    /**
     * Supplies the name listed in KernelWindow and the short description shown as its tool tip.
     */
    public Information getInformation();

    /**
	 * Prepares the object for work.
	 */
	public void initialize();
}
