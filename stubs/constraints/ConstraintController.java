// Stand-in for the system constraint trackers: records the specs it is told to watch.
package constraints;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import model.JobSpec;

public class ConstraintController {
    public List<JobSpec> watched = new ArrayList<>();

    public void update(Collection<JobSpec> specs) {
        watched = new ArrayList<>(specs);
    }
}
