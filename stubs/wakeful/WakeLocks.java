// Replacement for the holder of the wake locks taken while an intent is handled, one per intent.
package wakeful;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import java.util.HashMap;
import java.util.Map;

public final class WakeLocks {
    private static final Map<Intent, PowerManager.WakeLock> held = new HashMap<>();

    public static synchronized PowerManager.WakeLock acquire(Context context, Intent intent) {
        PowerManager.WakeLock lock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wakeful:" + intent.getAction());
        // No timeout, unlike the library's one-minute hold.
        lock.acquire();
        held.put(intent, lock);
        return lock;
    }

    public static synchronized void release(Intent intent) {
        PowerManager.WakeLock lock = held.remove(intent);
        if (lock != null) lock.release();
    }
}
