// Replacement for the measurement job helper: the job service it finishes jobs on.
package job;

public class JobHelper {
    public final Object service;

    public JobHelper(Object service) {
        this.service = service;
    }
}
