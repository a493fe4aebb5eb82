// Replacement for the analytics instance: a is the client that talks to the measurement service.
package analytics;

import com.google.android.gms.internal.measurement.MeasurementClient;

public class AnalyticsInstance {
    public final MeasurementClient a = new MeasurementClient();
}
