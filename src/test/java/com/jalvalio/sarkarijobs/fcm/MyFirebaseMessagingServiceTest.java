package com.jalvalio.sarkarijobs.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import app.rater.AppConstants;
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

    @Before
    public void start() throws Exception {
        File picture = new File(root.getRoot(), "www.portal.example/push.png");
        picture.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", picture);
    }

    private List<Notification> deliver(String... pairs) {
        Bundle data = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            data.putString(pairs[i], pairs[i + 1]);
        }
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void dataMessagePostsNotificationWithPictureThatViewsItsUrl() {
        List<Notification> posted = deliver("title", "New post", "body", "Apply now",
                "image", "https://www.portal.example/push.png", "url", "https://www.portal.example/post-1/");

        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("New post", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Apply now", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(8, ((Bitmap) n.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());
        Intent view = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.portal.example/post-1/", view.getDataString());
    }

    @Test
    public void noUrlViewsSiteUrlAndNoDataPostsNothing() {
        assertTrue(deliver().isEmpty());

        List<Notification> posted = deliver("title", "New post", "body", "Apply now",
                "image", "https://www.portal.example/push.png");

        assertEquals(1, posted.size());
        assertEquals(AppConstants.SITE_URL, shadowOf(posted.get(0).contentIntent).getSavedIntent().getDataString());
    }
}
