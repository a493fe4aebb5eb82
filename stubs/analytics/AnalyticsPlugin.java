// Replacement for the analytics plugin: its analytics instance.
package analytics;

public class AnalyticsPlugin {
    public final AnalyticsInstance analytics = new AnalyticsInstance();
}
