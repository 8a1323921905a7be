package org.zenbetia.kernel;

import org.zenbetia.tools.Information;

/**
 * Minimal data-manager loadable entity.
 */
public abstract class Simpleton implements DataManagerWorker {
  
	/**
     * @return A descriptive message.
     */
    public abstract Information getInformation();

    /**
     * (non-Javadoc)
     * @see org.zenbetia.kernel.DataManagerWorker#process()
     */
    public abstract void process();
}
