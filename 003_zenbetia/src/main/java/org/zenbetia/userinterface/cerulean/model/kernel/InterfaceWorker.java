package org.zenbetia.userinterface.cerulean.model.kernel;

import org.zenbetia.kernel.DataManagerWorker;

/**
 *  Used "under the hood" by KernelProxy.
*/

public abstract class InterfaceWorker implements DataManagerWorker
{
   /**
    * Null means not yet processed; process() never stores null.
    */
   private Object value;

   protected abstract Object construct();

   /**
    * Blocks until process() has stored a value; returns null if interrupted, with the interrupt
    * flag restored.
    */
   public synchronized Object get()
   {
		try
		{
			if ( getValue() == null )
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
		Object tempval = construct();
		// Workers with no result return null; Boolean true stands in so get() sees completion.
		if ( tempval == null )
			tempval = new Boolean( true );
		setValue( tempval );
   }

   private synchronized void setValue( Object x )
   {
		value = x;
		try {
			notifyAll();
		} catch ( IllegalMonitorStateException e ) { e.printStackTrace(); }
   }

}
