// Replacement for the measurement service entry point: holds the measurement host.
package com.google.android.gms.measurement.internal;

import measurement.MeasurementHost;

public class AppMeasurementDynamiteService {
    public final MeasurementHost f;

    public AppMeasurementDynamiteService(MeasurementHost host) {
        f = host;
    }
}
