// Replacement for the measurement logger: writes through android.util.Log.
package measurement;

import android.util.Log;

public class Logger {
    public final Level verbose = new Level(Log.VERBOSE);

    public static class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }
    }
}
