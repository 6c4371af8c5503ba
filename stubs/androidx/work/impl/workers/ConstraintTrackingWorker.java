/*
 * Stand-in for WorkManager's ConstraintTrackingWorker, only the lock, the flag and the result that
 * the app's WorkerFutureRunnable reads. Nothing in the app runs WorkManager.
 */
package androidx.work.impl.workers;

import d.d.c.a.a.a_2;

public class ConstraintTrackingWorker {

    /** The lock. */
    public final Object h_2 = new Object();
    /** Whether the constraints turned out unmet. */
    public volatile boolean i;
    /** The worker's result. */
    public final Result j_2 = new Result();

    /** Ends the work with a retry. */
    public void b() {
        j_2.retry = true;
    }

    /** The worker's result: the delegate's future, or a retry. */
    public static class Result {

        private a_2<?> delegate;
        private boolean retry;

        /** Takes its result from the delegate's future. */
        public void n(a_2<?> future) {
            delegate = future;
        }
    }
}
