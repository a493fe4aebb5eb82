// Replacement for the task that shows a worker's foreground notice and completes its future.
package measurement;

import android.content.Context;
import foreground.ForegroundNotifier;
import future.SettableResult;
import java.util.UUID;
import worker.ForegroundNotice;

public class NotifyTask implements Runnable {
    private final ForegroundNotifier notifier;
    private final SettableResult result;
    private final UUID id;
    private final ForegroundNotice notice;

    public NotifyTask(ForegroundNotifier notifier, SettableResult result, UUID id, ForegroundNotice notice, Context context) {
        this.notifier = notifier;
        this.result = result;
        this.id = id;
        this.notice = notice;
    }

    @Override
    public void run() {
        notifier.notices.put(id, notice);
        result.set(null);
    }
}
