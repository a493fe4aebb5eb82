// Replacement for the completed-task factory.
package util;

import async.PendingResult;

public final class TaskResults {
    public static PendingResult forResult(Object value) {
        PendingResult result = new PendingResult();
        result.trySetResult(value);
        return result;
    }
}
