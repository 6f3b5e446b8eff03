/*
 * Checks that a push data message becomes a posted notification, along two paths: a system-style
 * broadcast that the app turns into a service start, and a direct call to onMessageReceived
 * through deliver(). start() writes the image that messages point to under the Sites rule's root
 * before each test. Each test reads the posted notifications back from Robolectric's shadow
 * NotificationManager and checks their title, text, picture and the URL that their content intent
 * opens.
 */
package com.jalvalio.sarkarijobs.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import app.rater.AppConstants;
import harness.Host;
import harness.Sites;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Rule
    public Sites root = new Sites();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        // The 8 by 6 PNG sits under a folder named for the host, at the path of the image URL the
        // messages carry; the picture test checks its width of 8.
        File picture = new File(root.getRoot(), "www.portal.example/push.png");
        picture.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", picture);
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Arguments alternate key and value, so ("title", "New post") becomes one bundle entry; an odd
     * count throws at pairs[i + 1].
     */
    private List<Notification> deliver(String... pairs) {
        Bundle data = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            data.putString(pairs[i], pairs[i + 1]);
        }
        // Each call builds and creates a new service and hands it the bundle as a RemoteMessage.
        // The list that comes back holds every notification posted so far, not just those from
        // this call.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        return notifications();
    }

    @Test
    public void pushBroadcastReachesTheAppsReceiverWhoseServiceStartNotifies() {
        // a high-priority data message, as the system broadcasts it to the app's package
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtra("title", "New post")
                .putExtra("body", "Apply now").putExtra("url", "https://www.portal.example/post-2/");
        app.sendBroadcast(push);
        // The test expects the broadcast to end in a started service for
        // MyFirebaseMessagingService, and waits up to 5 seconds for it.
        assertTrue(Host.idleUntil(() -> shadowOf(app).peekNextStartedService() != null, 5000));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(MyFirebaseMessagingService.class.getName(), start.getComponent().getClassName());

        // the host runs the service start
        Robolectric.buildService(MyFirebaseMessagingService.class, start).create().startCommand(0, 1);
        // The notification is posted only after the service start runs, so the test waits up to 5
        // seconds for it.
        assertTrue(Host.idleUntil(() -> !notifications().isEmpty(), 5000));
        assertEquals("https://www.portal.example/post-2/",
                shadowOf(notifications().get(0).contentIntent).getSavedIntent().getDataString());
    }

    @Test
    public void dataMessagePostsNotificationWithPictureThatViewsItsUrl() {
        List<Notification> posted = deliver("title", "New post", "body", "Apply now",
                "image", "https://www.portal.example/push.png", "url", "https://www.portal.example/post-1/");

        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("New post", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Apply now", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A width of 8 matches the PNG written in start(), which shows that the picture was loaded
        // from the message's image URL.
        assertEquals(8, ((Bitmap) n.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());
        Intent view = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.portal.example/post-1/", view.getDataString());
    }

    @Test
    public void noUrlViewsSiteUrlAndNoDataPostsNothing() {
        // An empty bundle posts nothing. Because the manager keeps earlier notifications, this is
        // why the next list's size of 1 counts only the second message.
        assertTrue(deliver().isEmpty());

        List<Notification> posted = deliver("title", "New post", "body", "Apply now",
                "image", "https://www.portal.example/push.png");

        assertEquals(1, posted.size());
        // With no url key, the content intent opens AppConstants.SITE_URL instead.
        assertEquals(AppConstants.SITE_URL, shadowOf(posted.get(0).contentIntent).getSavedIntent().getDataString());
    }
}
