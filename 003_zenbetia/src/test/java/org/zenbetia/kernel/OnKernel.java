package org.zenbetia.kernel;

import java.util.concurrent.CountDownLatch;

/**
 * Test helper: kernel calls only work on a DataManagerThread, so this runs a job as a worker
 * registered with the WorkerRegistry and waits for it.
 */
public class OnKernel {

    public interface Job {
        void run() throws Exception;
    }

    public static void run(final Job job) throws Exception {
        final Exception[] failure = new Exception[1];
        final CountDownLatch done = new CountDownLatch(1);
        WorkerRegistry.getInstance().register(new DataManagerWorker() {
            public void process() {
                try {
                    job.run();
                } catch (Exception e) {
                    failure[0] = e;
                } finally {
                    done.countDown();
                }
            }
        });
        done.await();
        if (failure[0] != null) throw failure[0];
    }
}
