// Stand-in for the measurement job service the system runs upload jobs on: has no uploads to make, so finishes each job it is started with.
package measurement;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import app.task.TaskRunnable;
import job.JobHelper;

public class MeasurementJobService extends JobService implements JobCallback {
    @Override
    public boolean onStartJob(JobParameters params) {
        new Handler(getMainLooper()).post(new TaskRunnable(new JobHelper(this), params, 16));
        return true;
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
