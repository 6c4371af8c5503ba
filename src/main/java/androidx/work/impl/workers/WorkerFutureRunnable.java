/*
 * Runs as a task that, while holding the worker's lock, either marks the worker for retry when its
 * constraints are no longer met or hands the delegate future to the worker's mFuture.
 */
package androidx.work.impl.workers;

import androidx.work.ListenableWorker;
import com.google.common.util.concurrent.ListenableFuture;

/** Hands a delegate future over to a {@link ConstraintTrackingWorker} while holding its lock. */
public class WorkerFutureRunnable implements Runnable {

    public final ConstraintTrackingWorker worker;
    public final ListenableFuture<ListenableWorker.Result> future;

    public WorkerFutureRunnable(ConstraintTrackingWorker worker, ListenableFuture<ListenableWorker.Result> future) {
        this.worker = worker;
        this.future = future;
    }

    @Override
    public void run() {
        // Holding mLock makes the flag check and the hand-off a single step for any other code
        // that takes the same lock.
        synchronized (worker.mLock) {
            if (worker.mAreConstraintsUnmet) {
                worker.setFutureRetry();
            } else {
                worker.mFuture.setFuture(future);
            }
        }
    }
}
