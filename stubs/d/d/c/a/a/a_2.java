/* Stand-in for Guava's ListenableFuture, as WorkManager's worker glue names it. */
package d.d.c.a.a;

import java.util.concurrent.Future;

public interface a_2<V> extends Future<V> {
}
