// Replacement for the tracker a running task reports its end to.
package track;

import java.util.concurrent.CountDownLatch;

public class TaskTracker {
    public final CountDownLatch finished = new CountDownLatch(1);

    public void finish() {
        finished.countDown();
    }
}
