package n5;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the crash reporter's background worker: b runs each task in order on one thread. */
public final class g_2 {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void b(Runnable task) {
        executor.execute(task);
    }
}
