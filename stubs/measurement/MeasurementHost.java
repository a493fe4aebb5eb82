// Replacement for the measurement host: owns the frontend, logger, settings, event utils, identity and service client.
package measurement;

public class MeasurementHost {
    public final Frontend frontend = new Frontend(this);
    public final Logger logger = new Logger();
    public final EventUtils eventUtils = new EventUtils();
    public final Settings settings = new Settings();
    private final Identity identity = new Identity();
    private final ServiceConnector client = new ServiceConnector(this);
    public Boolean enabled;

    public boolean isEnabled() {
        return enabled == null || enabled;
    }

    public ServiceConnector client() {
        return client;
    }

    public Identity identity() {
        return identity;
    }

    public static void ensureStarted(Logger logger) {
        ensureInitialized(logger);
    }

    public static void ensureActive(Frontend frontend) {
        ensureInitialized(frontend);
    }

    public static void ensureInitialized(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }
}
