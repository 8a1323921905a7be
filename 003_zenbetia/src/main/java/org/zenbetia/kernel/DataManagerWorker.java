/*
 * Unit of work for a DataManagerThread, such as EventHandlerRunner or InitializableRunner.
 */
package org.zenbetia.kernel;

public interface DataManagerWorker {
    public void process();
}
