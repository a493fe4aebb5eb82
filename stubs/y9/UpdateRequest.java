// Replacement for the in-app update plugin's request: the app's context and the update manager serving it.
package y9;

import android.content.Context;
import v5.UpdateManager;

public class UpdateRequest {
    public final Context context;
    public final UpdateManager manager;

    public UpdateRequest(Context context, UpdateManager manager) {
        this.context = context;
        this.manager = manager;
    }
}
