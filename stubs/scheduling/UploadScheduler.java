/*
 * Stand-in for the transport library's upload scheduler (not served here): one JobScheduler job
 * per delivery context; an already scheduled one is kept unless force is set.
 */
package scheduling;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import transport.DeliveryContext;

public final class UploadScheduler {
    private final Context context;

    public UploadScheduler(Context context) {
        this.context = context;
    }

    public void schedule(DeliveryContext delivery, int attempt, boolean force) {
        JobScheduler jobs = context.getSystemService(JobScheduler.class);
        int jobId = (delivery.backendName + "/" + delivery.priority).hashCode();
        if (!force && jobs.getPendingJob(jobId) != null) {
            return;
        }
        PersistableBundle extras = new PersistableBundle();
        extras.putString("backendName", delivery.backendName);
        extras.putInt("priority", delivery.priority);
        extras.putInt("attemptNumber", attempt);
        jobs.schedule(new JobInfo.Builder(jobId, new ComponentName(context, UploadJobService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(extras)
                .build());
    }
}
