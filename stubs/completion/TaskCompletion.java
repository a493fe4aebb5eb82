// Replacement for a task's completion source as the plugin code names it: the same U4.CompletionTask.
package completion;

public class TaskCompletion extends U4.CompletionTask {
}
