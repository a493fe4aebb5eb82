// Stand-in for the crash-report back end's client: records the collection flag it is given.
package reporting;

public class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();
    public Boolean collectionEnabled;

    public static CrashReporter instance() {
        return INSTANCE;
    }

    public void setCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
