// TEMPORARY: replaced by app.telemetry.dispatch.TaskDispatcher at merge
package callbacks;

import futures.ResultCallback;

public class FutureCallbackAdapter implements ResultCallback {
    public FutureCallbackAdapter(int kind, Object second, Object first, boolean flag) {
    }

    @Override
    public void handleError(Throwable th) {
    }

    @Override
    public void onResultReceived(Object obj) {
    }
}
