// Replacement for the sequential executor's type as the camera code names it: the same executors.SequentialExecutor; serial.SerialExecutor implements it.
package executors;

public interface SerialExecutor extends SequentialExecutor {
}
