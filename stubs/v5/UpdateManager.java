// Replacement for the in-app update manager: its service connection (null when none) and its logger.
package v5;

import E6.UpdateLogger;

public class UpdateManager {
    public static final UpdateLogger logger = new UpdateLogger("AppUpdateService");
    public final UpdateServiceConnection connection;

    public UpdateManager(UpdateServiceConnection connection) {
        this.connection = connection;
    }
}
