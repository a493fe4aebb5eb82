// Replacement for the work runtime that owns the processor.
package constraints;

import work.WorkProcessor;

public class WorkRuntime {
    public final WorkProcessor processor = new WorkProcessor();
}
