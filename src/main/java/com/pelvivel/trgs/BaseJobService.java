/*
 * Turns each job run into a release-memory message for the application and reports the job
 * finished straight away.
 */
package com.pelvivel.trgs;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Message;

/**
 * A scheduled job: it asks the application to release memory, then finishes.
 */
public class BaseJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        BaseApplication application = BaseApplication.getInstance();
        if (application != null) {
            application.sendMessage(Message.obtain(null, MessageRes.id.msg_release_memory));
        }
        // False tells JobScheduler the job is done on return, so no work is left running for it.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
