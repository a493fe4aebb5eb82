// Replacement for a queued piece of work and the future completed when it is done.
package wakeful;

import java.util.concurrent.CompletableFuture;

public class WorkItem {
    public final CompletableFuture<Void> completion = new CompletableFuture<>();
}
