// Replacement for the measurement command that sets the analytics app id.
package com.google.android.gms.internal.measurement;

public class a0_2 implements Runnable {
    private final MeasurementClient client;
    private final String appId;

    public a0_2(MeasurementClient client, String appId) {
        this.client = client;
        this.appId = appId;
    }

    @Override
    public void run() {
        client.appId = appId;
    }
}
