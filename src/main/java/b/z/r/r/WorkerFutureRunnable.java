package b.z.r.r;

import androidx.work.impl.workers.ConstraintTrackingWorker;

/** Hands a delegate future over to a {@link ConstraintTrackingWorker} while holding its lock. */
public class WorkerFutureRunnable implements Runnable {

    public final ConstraintTrackingWorker worker;
    public final d.d.c.a.a.a_2 future;

    public WorkerFutureRunnable(ConstraintTrackingWorker worker, d.d.c.a.a.a_2 future) {
        this.worker = worker;
        this.future = future;
    }

    @Override
    public void run() {
        // The flag check and the call that depends on it run under the same lock, so no other
        // holder of that lock can change the flag between them.
        synchronized (worker.h_2) {
            if (worker.i) {
                worker.b();
            } else {
                worker.j_2.n(future);
            }
        }
    }
}
