// Replacement for the analytics session context.
package crashlytics;

public class SessionContext {
}
