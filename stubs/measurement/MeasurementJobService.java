// Stand-in for the measurement job service the system runs upload jobs on: finishes a job without rescheduling it.
package measurement;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class MeasurementJobService extends JobService implements JobCallback {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    @Override
    public void jobFinished(JobParameters params) {
        jobFinished(params, false);
    }
}
