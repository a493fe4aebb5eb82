// Stand-in for the push service's permissions activity: records the permission results it is given.
package com.onesignal.core.activities;

public class PermissionsActivity {
    public String[] permissions;
    public int[] grantResults;

    public static void a(PermissionsActivity activity, String[] permissions, int[] grantResults) {
        activity.permissions = permissions;
        activity.grantResults = grantResults;
    }
}
