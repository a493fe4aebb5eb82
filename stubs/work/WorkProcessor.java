// Replacement for the work processor: started and enqueued runners by work id.
package work;

import java.util.HashMap;

public class WorkProcessor {
    public final Object lock = new Object();
    public final HashMap<String, WorkerRunner> started = new HashMap<>();
    public final HashMap<String, WorkerRunner> enqueued = new HashMap<>();
}
