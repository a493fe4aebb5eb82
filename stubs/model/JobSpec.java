// Replacement for a work spec: id, worker class and constraint flags.
package model;

public class JobSpec {
    public final String id;
    public final String className;
    public final int constraints;

    public JobSpec(String id, String className, int constraints) {
        this.id = id;
        this.className = className;
        this.constraints = constraints;
    }

    public boolean hasConstraints() {
        return constraints != 0;
    }
}
