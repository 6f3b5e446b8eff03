package com.jalvalio.sarkarijobs.sync;

import android.app.IntentService;
import android.app.Service;
import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * Runs the job checks as a background service that asks to be restarted whenever it is killed or
 * its task is removed.
 */
public class SarkariJobsSyncIntentService extends IntentService {

    public SarkariJobsSyncIntentService(){
        super("SarkariJobsSyncIntentService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        JobSyncScheduler.schedulePeriodicSync(this);
        JobNotifier.checkForUpdates(this);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Starts a fresh instance when the user removes the app's task, so syncing goes on after
        // the app is swiped away.
        Intent restartService = new Intent(getApplicationContext(),
                SarkariJobsSyncIntentService.class);
        startService(restartService);
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The superclass queues the intent for onHandleIntent. START_STICKY asks the system to
        // recreate the service after it kills it for memory.
        super.onStartCommand(intent, flags, startId);
        return Service.START_STICKY;
    }
}
