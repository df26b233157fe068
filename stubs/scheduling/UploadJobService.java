/*
 * Stand-in for the transport library's upload job (not served here): the service the scheduled
 * jobs name; it has nothing to upload and ends at once.
 */
package scheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public final class UploadJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
