// Replacement for the measurement settings: the stored time of each trigger id.
package measurement;

import android.util.SparseArray;

public class Settings {
    private final SparseArray<Long> triggerTimes = new SparseArray<>();

    public SparseArray<Long> triggerTimes() {
        return triggerTimes;
    }
}
