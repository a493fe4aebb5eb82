// Replacement for the shared scheduler that runs delayed tasks on a background thread.
package util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class Schedulers {
    private static final ScheduledExecutorService SHARED = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "scheduler");
        thread.setDaemon(true);
        return thread;
    });

    public static ScheduledExecutorService shared() {
        return SHARED;
    }
}
