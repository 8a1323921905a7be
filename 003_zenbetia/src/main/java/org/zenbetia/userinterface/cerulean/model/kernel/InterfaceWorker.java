package org.zenbetia.userinterface.cerulean.model.kernel;

import org.zenbetia.kernel.DataManagerWorker;

/**
 *  Used "under the hood" by KernelProxy.
*/

public abstract class InterfaceWorker implements DataManagerWorker
{
   /**
    * The worker's result; null when it has none or its kernel call failed.
    */
   private Object value;

   /**
    * Set once process() has stored the result.
    */
   private boolean done;

   protected abstract Object construct();

   /**
    * Blocks until process() has stored a value; returns null if interrupted, with the interrupt
    * flag restored.
    */
   public synchronized Object get()
   {
		try
		{
			if ( !done )
			{
				wait();
			}
		}
		catch ( InterruptedException e )
		{
			Thread.currentThread().interrupt(); // re-assert
			e.printStackTrace();
			return null;
		}
		return getValue();
   }

   protected synchronized Object getValue() { return value; }

   public void process()
   {
		// Workers with no result, and failed reads, return null; get() passes it on.
		setValue( construct() );
   }

   private synchronized void setValue( Object x )
   {
		value = x;
		done = true;
		try {
			notifyAll();
		} catch ( IllegalMonitorStateException e ) { e.printStackTrace(); }
   }

}
