/*
 * Turns incoming Firebase data messages into system notifications. onMessageReceived takes the
 * title, body, image and url entries from the data map and passes them to showNotification. That
 * method builds a tap action that opens the url in a viewer app and downloads the image for the
 * expanded picture style. It also makes sure the notification channel exists on Android 8 and
 * later, then posts the notification. Every message that carries data overwrites the four message
 * fields.
 */
package com.jalvalio.sarkarijobs.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jalvalio.sarkarijobs.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.rater.AppConstants;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    String messageTitle;
    String messageBody;
    String messageImage = "";
    String messageUrl = "";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Messages with an empty data map produce no notification here; any key missing from the
        // map comes through as null.
        if (remoteMessage.getData().size() > 0) {
            messageTitle = remoteMessage.getData().get("title");
            messageBody = remoteMessage.getData().get("body");
            messageImage = remoteMessage.getData().get("image");
            messageUrl = remoteMessage.getData().get("url");

            showNotification(messageTitle, messageBody, messageImage, messageUrl);
        }
    }

    private void showNotification(String title, String message, String image, String url) {
        // In case we don't get a url
        if (url == null || url.isEmpty() | url.equals("")) {
            // A missing or empty url falls back to AppConstants.SITE_URL, so the tap action always
            // has an address to view.
            url = AppConstants.SITE_URL;
        }

        // Clicking on notification will open browser with notification URL
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        PendingIntent resultPendingIntent = null;

        // FLAG_ONE_SHOT lets the pending intent fire only once; FLAG_IMMUTABLE stops the receiving
        // side from changing the wrapped intent.
        int pendingIntentFlags = (PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        int SDK_VERSION = Build.VERSION.SDK_INT;

        if (SDK_VERSION >= Build.VERSION_CODES.M) {
            resultPendingIntent = PendingIntent.getActivity(
                    this,
                    0 /* Request code */,
                    intent,
                    pendingIntentFlags);
        }
        else {
            resultPendingIntent = PendingIntent.getActivity(
                    this,
                    0 /* Request code */,
                    intent,
                    pendingIntentFlags);
        }

        // The download runs on the calling thread and blocks until the image arrives or fails. A
        // failure gives null, which is then passed to bigPicture.
        Bitmap bitmap = downloadBitmap(image);

        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle().bigPicture(bitmap);

        // The channel ID comes from resources, so the builder here and the channel created below
        // use the same ID.
        String CHANNEL_ID = getString(R.string.default_notification_channel_id);
        String CHANNEL_NAME = "Push Notifications";

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_stat_notification)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setStyle(bigPictureStyle)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(resultPendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (SDK_VERSION >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT);
            // Creating a channel that already exists is allowed, so this runs for every
            // notification without error.
            notificationManager.createNotificationChannel(channel);
        }

        // The ID is the current time in milliseconds cast to int. Notifications posted in
        // different milliseconds therefore get different IDs and do not replace each other.
        notificationManager.notify((int) System.currentTimeMillis() /* ID */, notificationBuilder.build());
    }

    /**
     * Get Bitmap of Image from URL used to show image in notification
     *
     * @param strURL image URL
     * @return bitmap image
     */
    public Bitmap downloadBitmap(String strURL) {
        try {
            // Any IOException, including one for a malformed address, is printed and turned into a
            // null result. The stream is closed by try-with-resources once decoded, and
            // decodeStream itself returns null for data it cannot decode.
            HttpURLConnection connection = (HttpURLConnection) new URL(strURL).openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

}
