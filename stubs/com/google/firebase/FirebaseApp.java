// Stand-in for the Firebase back end's app: its name, options and data-collection flag.
package com.google.firebase;

import java.util.HashMap;
import java.util.Map;

/**
 * getInstance gives null here when no app named [DEFAULT] has been built, unlike Firebase, which
 * throws IllegalStateException.
 */
public class FirebaseApp {
    private static final Map<String, FirebaseApp> APPS = new HashMap<>();
    public final String b;
    public final Map<String, String> c;
    public boolean dataCollectionEnabled;

    public FirebaseApp(String name, Map<String, String> options) {
        b = name;
        c = options;
        APPS.put(name, this);
    }

    public static FirebaseApp getInstance() {
        return APPS.get("[DEFAULT]");
    }

    public void a() {
    }

    public boolean isDataCollectionDefaultEnabled() {
        return dataCollectionEnabled;
    }
}
