// Replacement for the sequential executor's type as the camera code names it; serial.SerialExecutor implements it.
package executors;

import java.util.concurrent.Executor;

public interface SerialExecutor extends Executor {
}
