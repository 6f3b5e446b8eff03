/*
 * Starts job syncing in two ways. It schedules a unique periodic WorkManager job that runs
 * SarkariJobsWorker while a network is connected. It also starts the sync IntentService on a new
 * thread for an immediate check.
 */
package com.jalvalio.sarkarijobs.sync;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.jalvalio.sarkarijobs.R;

import java.util.concurrent.TimeUnit;

public abstract class JobSyncScheduler {
     public static synchronized void startSync(final Context context) {
        schedulePeriodicSync(context);
        // The service start is moved onto its own thread, so the caller returns once the periodic
        // work has been scheduled.
        Thread syncThread = new Thread(new Runnable() {
            @Override
            public void run() {
                startSyncService(context);
            }
        });
        syncThread.start();
    }

    static void schedulePeriodicSync(Context context) {
        // The interval is saved as a string preference, is read in hours, and has to be a whole
        // number or parseInt throws NumberFormatException.
        String interval = PreferenceManager.getDefaultSharedPreferences(context).
                getString(context.getString(R.string.notification_interval_key),
                        context.getString(R.string.notification_interval_default));
        int intervalValue = Integer.parseInt(interval);
        final Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        final PeriodicWorkRequest periodicSyncTask = new PeriodicWorkRequest.Builder(SarkariJobsWorker.class,
                intervalValue, TimeUnit.HOURS)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS)
                .build();
        // REPLACE cancels any existing work with this name and enqueues the new request, so every
        // call restarts the period with the current interval.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("sarkari-jobs-sync", ExistingPeriodicWorkPolicy.REPLACE, periodicSyncTask);
    }

    private static void startSyncService(Context context) {
        Intent intent = new Intent(context, SarkariJobsSyncIntentService.class);
        context.startService(intent);
    }
}
