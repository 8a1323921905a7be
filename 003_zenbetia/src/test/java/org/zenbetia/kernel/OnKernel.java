package org.zenbetia.kernel;

import static org.junit.Assert.assertNotNull;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Test helper: kernel calls only work on a DataManagerThread, so this runs a job as a worker
 * registered with the WorkerRegistry, waits for it and rethrows what it threw, assertion
 * failures included.
 */
public class OnKernel {

    public interface Job {
        void run() throws Exception;
    }

    public static void run(final Job job) throws Exception {
        call(() -> { job.run(); return null; });
    }

    /** Runs the call on a DataManagerThread and returns its result. */
    public static <T> T call(final Callable<T> call) throws Exception {
        final BlockingQueue<Object[]> result = new LinkedBlockingQueue<>();
        WorkerRegistry.getInstance().register(new DataManagerWorker() {
            public void process() {
                try { result.add(new Object[] { call.call(), null }); }
                catch (Throwable t) { result.add(new Object[] { null, t }); }
            }
        });
        Object[] r = result.poll(20, TimeUnit.SECONDS);
        assertNotNull("kernel call timed out", r);
        if (r[1] instanceof Exception) throw (Exception) r[1];
        if (r[1] != null) throw (Error) r[1];
        @SuppressWarnings("unchecked") T value = (T) r[0];
        return value;
    }
}
