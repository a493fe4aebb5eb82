// Replacement for the crash reporter's data-collection gate: the task resolved when collection is allowed.
package crash;

import async.ResultSource;

public class DataCollectionGate {
    public final ResultSource dataCollectionTask = new ResultSource();
}
