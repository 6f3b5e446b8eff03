/*
 * Tests the background job check. startSync enqueues periodic unique work and starts the sync
 * service, the worker or the service fetches each section page and compares its posting count with
 * the one stored in "latest_jobs_count", and growth posts notifications and appends to the
 * "updates_list" history. The first test follows one notification into NotificationActivity. The
 * second traces the counting rule with fixed counts and calls JobNotifier.checkForUpdates
 * directly.
 */
package com.jalvalio.sarkarijobs.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.jalvalio.sarkarijobs.R;
import com.jalvalio.sarkarijobs.activity.NotificationActivity;

import harness.Host;
import harness.Sites;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JobSyncTest {

    @Rule
    public Sites root = new Sites();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Writes a section page listing n postings, post-1 on top. */
    private void page(String section, int n) throws Exception {
        StringBuilder html = new StringBuilder("<ul>");
        for (int i = 1; i <= n; i++) {
            // Hrefs are site-relative: section "answer-key" with i = 2 gives "/answer-key-2/" with
            // text "answer-key 2".
            html.append("<li><a href=\"/").append(section).append("-").append(i).append("/\">").append(section)
                    .append(" ").append(i).append("</a> Apply</li>");
        }
        File file = new File(root.getRoot(), "www.rojgarresult.com/" + section + "/index.html");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), html.append("</ul>").toString().getBytes());
    }

    /**
     * Stored counts per section, under keys such as latest_jobs for recruitments and answer_key
     * for answer-key.
     */
    private SharedPreferences counts() {
        return app.getSharedPreferences("latest_jobs_count", Context.MODE_PRIVATE);
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private String history() {
        return app.getSharedPreferences("updates_list", Context.MODE_PRIVATE).getString("JobsList", "");
    }

    @Test
    public void startSyncEnqueuesWorkStartsServiceAndWorkerNotifiesNewPosting() throws Exception {
        for (String section : new String[]{"recruitments", "admit-card", "latest-result", "admission-rojgarresult", "syllabus-new", "answer-key"}) {
            page(section, 2);
        }
        // The interval "6" is read as hours, which is checked against the work spec's interval
        // below.
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString("notification_interval", "6").commit();
        // Presetting recruitments to 1 makes its two postings a growth of one, which yields the
        // single notification for recruitments-1. The other sections have no stored count and post
        // nothing.
        counts().edit().putInt("latest_jobs", 1).commit();

        JobSyncScheduler.startSync(app);

        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("sarkari-jobs-sync").get();
        assertEquals(1, infos.size());
        assertEquals(WorkInfo.State.ENQUEUED, infos.get(0).getState());
        WorkManagerImpl work = WorkManagerImpl.getInstance(app);
        String id = infos.get(0).getId().toString();
        // The work spec is read on another thread because Room refuses queries on the main thread
        // by default.
        assertEquals(TimeUnit.HOURS.toMillis(6), (long) CompletableFuture.supplyAsync(
                () -> work.getWorkDatabase().workSpecDao().getWorkSpec(id).intervalDuration).get());
        // startSync also starts SarkariJobsSyncIntentService, and the test waits for that start.
        assertTrue(Host.idleUntil(() -> shadowOf(app).peekNextStartedService() != null, 5000));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SarkariJobsSyncIntentService.class.getName(), started.getComponent().getClassName());

        // Runs the enqueued worker now instead of waiting for its interval.
        work.startWork(id);
        // The answer_key count being written is taken as the sign that the run has finished.
        assertTrue(Host.idleUntil(() -> counts().contains("answer_key"), 20000));

        assertEquals(2, counts().getInt("latest_jobs", 0));
        assertEquals(2, counts().getInt("syllabus", 0));
        assertEquals(1, notifications().size());
        Intent open = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), open.getComponent().getClassName());
        // endsWith is used because the relative href is resolved against the site, and the test
        // does not fix the scheme.
        assertTrue(open.getStringExtra("url").endsWith("//www.rojgarresult.com/recruitments-1/"));
        assertTrue(history().contains("//www.rojgarresult.com/recruitments-1/"));

        // the screen that the notification opens saves and shares the posting under its title
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, open).setup().get();
        shadowOf(screen).clickMenuItem(R.id.action_save_job);
        // Saving stores the posting as JSON under "saved_jobs", with the link text as its title.
        assertTrue(app.getSharedPreferences("saved_jobs", 0).getString("JobsList", "").contains("\"title\":\"recruitments 1\""));
        screen.findViewById(R.id.fab).performClick();
        // The share click starts a chooser, and the share intent inside it carries the title as
        // its subject.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("recruitments 1", share.getStringExtra(Intent.EXTRA_SUBJECT));

        // the service that startSync started runs the check once, without starting itself again
        page("answer-key", 3);
        // Runs the service with the intent that startSync sent, after answer-key has grown to
        // three postings.
        Robolectric.buildService(SarkariJobsSyncIntentService.class, started).create().startCommand(0, 1);
        assertTrue(Host.idleUntil(() -> counts().getInt("answer_key", 0) == 3, 20000));
        // The earlier start was consumed above, so null means this run started no further service.
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    @Test
    public void countRuleFirstFetchNoGrowthGrowthByOneAndByFive() throws Exception {
        page("recruitments", 2);
        page("admit-card", 2);
        page("latest-result", 3);
        page("admission-rojgarresult", 7);
        // Recruitments has no stored count, so its fetch is a first fetch.
        counts().edit().putInt("admit_card", 2).putInt("results", 2).putInt("admission", 2).commit();

        // Runs on the calling thread; the assertions follow with no wait.
        JobNotifier.checkForUpdates(app);

        assertEquals(2, counts().getInt("latest_jobs", 0));
        assertEquals(2, counts().getInt("admit_card", 0));
        assertEquals(3, counts().getInt("results", 0));
        assertEquals(7, counts().getInt("admission", 0));
        // Recruitments stores 2 with no notice, admit-card stays at 2, results grows 2 to 3 for
        // one notice, and admission grows 2 to 7 for three notices, four in all.
        assertEquals(4, notifications().size());
        String h = history();
        // History lists latest-result-1 first, then admission postings 5, 4 and 3 in that order.
        assertTrue(h, h.indexOf("latest-result-1/") < h.indexOf("admission-rojgarresult-5/")
                && h.indexOf("admission-rojgarresult-5/") < h.indexOf("admission-rojgarresult-4/")
                && h.indexOf("admission-rojgarresult-4/") < h.indexOf("admission-rojgarresult-3/"));
        // Each history entry has one "url" key, so the split yields one more part than there are
        // entries.
        assertEquals(4, h.split("\"url\"").length - 1);
    }
}
