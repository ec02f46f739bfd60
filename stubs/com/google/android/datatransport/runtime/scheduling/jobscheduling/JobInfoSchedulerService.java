// Stand-in for the transport library's upload job service (JobInfoSchedulerService): finishes each job after its upload pass.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;
import app.music.TaskRunnable;

public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, params, 16));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
