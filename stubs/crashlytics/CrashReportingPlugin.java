// Replacement for the crash-reporting plugin: reads whether crash collection is enabled.
package crashlytics;

import com.google.firebase.FirebaseApp;
import reporting.CrashReporter;

public class CrashReportingPlugin {
    public static boolean isCollectionEnabled(CrashReportingPlugin plugin, FirebaseApp app) {
        Boolean enabled = CrashReporter.instance().collectionEnabled;
        return enabled != null ? enabled : app.isDataCollectionDefaultEnabled();
    }
}
