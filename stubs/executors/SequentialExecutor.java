// Replacement for the sequential executor's type as the recorder code names it; serial.SerialExecutor implements it.
package executors;

import java.util.concurrent.Executor;

public interface SequentialExecutor extends Executor {
}
