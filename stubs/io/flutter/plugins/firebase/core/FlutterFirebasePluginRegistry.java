// Replacement for the registry of Firebase plugins and the constants each gives for an app.
package io.flutter.plugins.firebase.core;

import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;
import pending.PendingFuture;

public final class FlutterFirebasePluginRegistry {
    public static final Map<String, Map<String, Object>> constants = new HashMap<>();

    public static PendingFuture<Map<String, Object>> getPluginConstantsForFirebaseApp(FirebaseApp app) {
        // Unlike the real registry, no registered plugin is asked.
        PendingFuture<Map<String, Object>> future = new PendingFuture<>();
        future.set(new HashMap<>(constants));
        return future;
    }
}
