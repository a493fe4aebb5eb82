// Replacement for a background worker: its id.
package androidx.work;

import java.util.UUID;

public class Worker {
    /**
     * Random here; WorkManager gives the work request's id.
     */
    private final UUID id = UUID.randomUUID();

    public UUID getId() {
        return id;
    }
}
