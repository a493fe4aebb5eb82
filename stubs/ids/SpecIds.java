// Replacement for the helper that gives a work spec's id.
package ids;

import model.JobSpec;

public final class SpecIds {
    public static String idOf(JobSpec spec) {
        return spec.id;
    }
}
