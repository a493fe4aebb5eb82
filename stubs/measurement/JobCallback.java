// Replacement for the job service's finish callback.
package measurement;

import android.app.job.JobParameters;

public interface JobCallback {
    void jobFinished(JobParameters params);
}
