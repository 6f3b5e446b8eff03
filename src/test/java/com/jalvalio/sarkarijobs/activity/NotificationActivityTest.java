/*
 * Drives NotificationActivity opened with only a posting URL, as a job notification opens it.
 * Before each test the posting's page is written under the Sites folder. The tests check that the
 * page loads into the WebView and that the save menu item adds the posting once to the JSON list
 * under JobsList in the saved_jobs preferences, with a different toast when it is already there.
 */
package com.jalvalio.sarkarijobs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;

import com.jalvalio.sarkarijobs.R;

import harness.Host;
import harness.Sites;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    private static final String URL = "https://www.rojgarresult.com/post-1/";

    @Rule
    public Sites root = new Sites();

    /**
     * Read directly to check what the screen saved.
     */
    private final SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("saved_jobs", 0);

    @Before
    public void start() throws Exception {
        File page = new File(root.getRoot(), "www.rojgarresult.com/post-1/index.html");
        page.getParentFile().mkdirs();
        Files.write(page.toPath(), "<html><body><h1>Post one details</h1></body></html>".getBytes());
    }

    /** Opens the screen with the intent a job notification carries. */
    private NotificationActivity open() {
        Context app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(NotificationActivity.class,
                new Intent(app, NotificationActivity.class).putExtra("url", URL)).setup().get();
    }

    /**
     * Clicks the save item, then checks which toast, saved or already saved, it produced.
     */
    private void save(NotificationActivity activity, int toast) {
        shadowOf(activity).clickMenuItem(R.id.action_save_job);
        assertEquals(activity.getString(toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadsPostingPageAndSavesItOnce() {
        NotificationActivity activity = open();
        WebView web = activity.findViewById(R.id.notification_post);
        assertTrue(Host.idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 10000));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Post one details"));

        save(activity, R.string.job_saved);
        save(activity, R.string.saved_already);
        // Splitting on the URL with limit -1 keeps trailing empty parts, so parts minus one counts
        // the URL's occurrences; one occurrence gives two parts, so 1.
        assertEquals(1, saved.getString("JobsList", "").split(URL, -1).length - 1);
    }

    @Test
    public void savingAddsAfterOtherSavedPostingsOnlyOnce() {
        // A list already holding another posting in the same JSON shape, so the save must append
        // rather than replace.
        saved.edit().putString("JobsList", "[{\"title\":\"Other\",\"description\":\"\",\"url\":\"https://www.rojgarresult.com/other/\"}]").commit();
        NotificationActivity activity = open();

        save(activity, R.string.job_saved);
        save(activity, R.string.saved_already);
        String list = saved.getString("JobsList", "");
        // The other posting must come first and the new URL appear exactly once; the list itself
        // is the failure message.
        assertTrue(list, list.indexOf("/other/") < list.indexOf(URL) && list.indexOf(URL) == list.lastIndexOf(URL));
    }
}
