// Replacement for the crash reporter's report-sending step (kind 9): sends the cached reports and resolves reportsHandled.
package flow;

import app.telemetry.dispatch.TaskDispatcher;
import async.PendingResult;
import async.ResultContinuation;
import crash.CrashController;
import util.TaskResults;

public class StepContinuation implements ResultContinuation {
    private final TaskDispatcher owner;

    public StepContinuation(TaskDispatcher owner, int kind) {
        this.owner = owner;
    }

    @Override
    public PendingResult sendOrDeleteReports(Object settings) {
        CrashController controller = (CrashController) owner.secondary;
        controller.reportManager.sendReports();
        controller.reportsHandled.trySetResult(null);
        return TaskResults.forResult(null);
    }
}
