// Stand-in for the measurement service client: runs the commands it is given and records the app id set.
package com.google.android.gms.internal.measurement;

public class MeasurementClient {
    public String appId;

    public void a(Runnable command) {
        command.run();
    }
}
