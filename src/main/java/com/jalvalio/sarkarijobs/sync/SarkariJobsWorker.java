/*
 * Runs the job update check as background work with the application context and reports success
 * after every run, since checkForUpdates catches its own exceptions.
 */
package com.jalvalio.sarkarijobs.sync;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class SarkariJobsWorker extends Worker {
    public SarkariJobsWorker(
            @NonNull Context appContext,
            @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public Result doWork() {
        JobNotifier.checkForUpdates(getApplicationContext());

        return Result.success();
    }
}
