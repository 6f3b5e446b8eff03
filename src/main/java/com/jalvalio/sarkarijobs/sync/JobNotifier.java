/*
 * Checks six job categories for new items and posts an Android notification for each new item it
 * picks. checkForUpdates stores the context in a static field and fetches each category's list.
 * notifyIfCountChanged compares the list's size with a count saved per category in shared
 * preferences. When the size grows it saves the new size and calls showNotification for up to
 * three entries. showNotification appends the entry to a saved JSON list, makes sure the channel
 * exists and posts the notification. All methods read the static context, so checkForUpdates has
 * to run first.
 */
package com.jalvalio.sarkarijobs.sync;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvalio.sarkarijobs.R;
import com.jalvalio.sarkarijobs.activity.NotificationActivity;

import app.rater.AppConstants;
import app.rater.HttpUtils;

import model.JobItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Class used for fetching latest jobs and showing notifications.
 */
public abstract class JobNotifier {

    private static NotificationCompat.Builder notificationBuilder;
    /**
     * Passed to notifyIfCountChanged as its starting count, which that method replaces with the
     * stored count whenever value is 0 through 5.
     */
    private static int latestJobsCount;
    private static int admitCardCount;
    private static int resultsCount;
    private static int admissionCount;
    private static int syllabusCount;
    private static int answerKeyCount;

    /**
     * Set by checkForUpdates and read by every other method here, and it stays in place after a
     * run ends.
     */
    private static Context context;
    /**
     * Method to create notification channel if the targeted platform is
     * {@link Build.VERSION_CODES#O}
     */
    private static void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getString(R.string.app_name);
            String description = context.getString(R.string.channel_description);
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            AudioAttributes audioAttributes1 = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM).build();
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The same channel id is passed to the notification builder in showNotification; the
            // two strings have to match.
            NotificationChannel channel = new NotificationChannel(
                    "sarkari_jobs_default_channel",
                    name,
                    importance);
            channel.setSound(soundUri, audioAttributes1);
            channel.setDescription(description);
            channel.enableVibration(true);
            channel.enableLights(true);
            // This call replaces the sound set a few lines up, so the channel ends up with the
            // notification-usage attributes.
            channel.setSound(soundUri,
                    audioAttributes);
            // Register the channel with the system
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                // The platform accepts a channel id that is already registered, so calling this
                // before every notification is allowed; the sound and importance keep the values
                // from the first registration.
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    public static void showNotification(List<JobItem> jobsList, int count) {
        // The entry is stored in the saved updates list before the notification is built, so it is
        // recorded even if posting fails later; count must be a valid index into jobsList.
        saveJob(jobsList, count);
        // Create the notification channel
        createNotificationChannel();
        // Create the notification builder
        notificationBuilder =
                new NotificationCompat.Builder(context, "sarkari_jobs_default_channel");
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_job);
        // Create the notification
        notificationBuilder.setDefaults(Notification.DEFAULT_SOUND);
        notificationBuilder.setContentTitle(context.getString(R.string.app_name_small));
        notificationBuilder.setContentText(jobsList.get(count).getTitle());
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        Intent intent = new Intent(context, NotificationActivity.class);
        intent.putExtra("url", jobsList.get(count).getUrl());
        intent.putExtra("title", jobsList.get(count).getTitle());
        // The action carries a timestamp so that each intent differs from earlier ones. Without
        // it, PendingIntent would treat intents with request code 0 as the same and reuse the
        // extras from the first notification.
        intent.setAction(Long.toString(System.currentTimeMillis()));
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(pendingIntent);
        // The millisecond clock is cast to int, so notifications posted in different milliseconds
        // get different ids and do not replace one another.
        final int notificationId = (int) System.currentTimeMillis();
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        notificationManagerCompat.notify(notificationId, notificationBuilder.build());
    }

    private static void saveJob(List<JobItem> jobItemList, int count) {
        Type type = new TypeToken<List<JobItem>>() {
        }.getType();

        SharedPreferences preferences = context.getSharedPreferences("updates_list", Context.MODE_PRIVATE);
        // The default is an empty string, and Gson returns null for empty input, which sends the
        // first save into the else branch.
        String jobsString = preferences.getString("JobsList", "");

        Gson gson = new Gson();
        ArrayList<JobItem> jobs = gson.fromJson(jobsString, type);

        if (jobs != null) {
            // Only the title and URL are copied, with an empty string for the middle field; the
            // list keeps growing by one entry on every notification.
            jobs.add(new JobItem(jobItemList.get(count).getTitle(),
                    "", jobItemList.get(count).getUrl()));
            String json_list = gson.toJson(jobs, type);
            SharedPreferences.Editor sharedPreferencesEditor = preferences.edit();
            sharedPreferencesEditor.putString("JobsList", json_list);
            sharedPreferencesEditor.apply();
        } else {
            List<JobItem> jobList = new ArrayList<>();
            jobList.add(new JobItem(jobItemList.get(count).getTitle(),
                    "", jobItemList.get(count).getUrl()));
            String json_list = gson.toJson(jobList, type);
            SharedPreferences.Editor sharedPreferencesEditor = preferences.edit();
            sharedPreferencesEditor.putString("JobsList", json_list);
            sharedPreferencesEditor.apply();
        }
    }

    private static void notifyIfCountChanged(List<JobItem> latestJobList, int latestJobCount,
                                             String jobType,
                                             int value){
        int difference = 0;
        SharedPreferences preferences = context.getSharedPreferences("latest_jobs_count",
                Context.MODE_PRIVATE);
        // For value 0 through 5 the argument is replaced by the stored count for jobType, and -1
        // means no count has been saved yet; any other value keeps the argument.
        if (value == 0){
            latestJobCount = preferences.getInt(jobType, -1);
        }else if (value == 1){
            latestJobCount = preferences.getInt(jobType, -1);
        }else if (value == 2){
            latestJobCount = preferences.getInt(jobType, -1);
        }else if (value == 3){
            latestJobCount = preferences.getInt(jobType, -1);
        }else if (value == 4){
            latestJobCount = preferences.getInt(jobType, -1);
        }else if (value == 5){
            latestJobCount = preferences.getInt(jobType, -1);
        }

        if (latestJobList != null && !latestJobList.isEmpty()){
            int temp = latestJobList.size();
            // On the first run for a category the size is only saved, so no notifications are
            // posted for items that were already there.
            if (latestJobCount == -1){
                preferences.edit().putInt(jobType, latestJobList.size()).apply();
            }else {
                // Equal or smaller sizes change nothing, so the stored count does not go down and
                // later growth is measured from the highest size seen.
                if (temp > latestJobCount){
                    Log.e("COUNT:", jobType + "CURRENT2=>"+latestJobList.size());
                    preferences.edit().putInt(jobType, latestJobList.size()).apply();
                    difference = temp - latestJobCount;

                    // Notify about at most three of the new entries
                    for (int i = difference; i >= 1 && difference - i != 3; i--){
                        showNotification(latestJobList, i-1);
                    }
                }
            }
        }

    }

    /**
     * Synchronized on the class, so runs started by the worker and by the service happen one at a
     * time and do not overwrite the static context while the other is running.
     */
    public static synchronized void checkForUpdates(final Context context){
        JobNotifier.context = context;
        try {
            notifyIfCountChanged(HttpUtils.fetchJobs(AppConstants.RECRUITMENTS_URL),
                    latestJobsCount, "latest_jobs", 0);
            notifyIfCountChanged(HttpUtils.fetchJobs(AppConstants.ADMIT_CARD_URL),
                    admitCardCount, "admit_card", 1);
            notifyIfCountChanged(HttpUtils.fetchJobs(AppConstants.LATEST_RESULT_URL),
                    resultsCount, "results", 2);
            notifyIfCountChanged(HttpUtils.fetchJobs(AppConstants.ADMISSION_URL),
                    admissionCount, "admission", 3);
            notifyIfCountChanged(HttpUtils.fetchJobs(AppConstants.SYLLABUS_URL),
                    syllabusCount, "syllabus", 4);
            notifyIfCountChanged(HttpUtils.fetchJobs(AppConstants.ANSWER_KEY_URL),
                    answerKeyCount, "answer_key", 5);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
