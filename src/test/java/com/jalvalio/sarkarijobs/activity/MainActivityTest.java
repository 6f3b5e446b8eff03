/*
 * Drives MainActivity under Robolectric: the launch state, bottom navigation with back handling,
 * and the store version check that decides whether a review dialog appears. Version checks read a
 * store page written under the Sites folder and leave what they found in HttpUtils statics, so
 * setUp and tearDown reset those statics and the app version around each test. The check helper
 * writes that page from a store version and notes, runs one VersionCheckTask to the end and
 * returns the dialog fragment, if any, that it added.
 */
package com.jalvalio.sarkarijobs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.jalvalio.sarkarijobs.R;
import com.jalvalio.sarkarijobs.fragment.MoreFragment;
import com.jalvalio.sarkarijobs.fragment.SavedJobsFragment;
import com.jalvalio.sarkarijobs.fragment.TabsFragment;
import com.jalvalio.sarkarijobs.fragment.UpdatesFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.rater.HttpUtils;
import app.rater.ReviewDialogFragment;
import harness.Host;
import harness.Sites;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public Sites root = new Sites();
    private File storePage;

    @Before
    public void setUp() throws Exception {
        // Statics outlive a test, so the store version starts equal to the app's own.
        HttpUtils.latestVersion = HttpUtils.versionName;
        // The store page's path, query string included, names the file.
        storePage = new File(root.getRoot(), "play.google.com/store/apps/details?id=com.jalvalio.sarkarijobs");
        storePage.getParentFile().mkdirs();
    }

    @After
    public void tearDown() throws Exception {
        // Resets the app version, store version and notes the tests change, so later tests start
        // with no newer version and no notes.
        MainActivity.appVersion = HttpUtils.latestVersion = HttpUtils.versionName;
        HttpUtils.updateNotes = "";
    }

    /**
     * Builds and resumes the launcher screen, then idles 300 ms so launch work settles.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idleFor(300);
        return activity;
    }

    private static CharSequence title(MainActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle();
    }

    /**
     * The page has six empty htlgb divs before the one holding the version, and an empty DWPxHb
     * div before the one whose span holds the notes, so the check must take the seventh htlgb and
     * the second DWPxHb.
     */
    private Fragment check(MainActivity activity, String storeVersion, String notes) throws Exception {
        Files.write(storePage.toPath(), ("<div class=htlgb></div>".repeat(6) + "<div class=htlgb>" + storeVersion
                + "</div><div class=DWPxHb></div><div class=DWPxHb><span>" + notes + "</span></div>").getBytes());
        MainActivity.VersionCheckTask task = activity.new VersionCheckTask();
        task.execute();
        // the serial executor runs the launch's own check before this one
        Host.idleUntil(() -> task.getStatus() == AsyncTask.Status.FINISHED, 10000);
        // A short idle lets the dialog the task posted be added before it is looked up.
        Host.idleFor(100);
        assertEquals(storeVersion, HttpUtils.latestVersion);
        assertEquals(notes, HttpUtils.updateNotes);
        // Null when no dialog was shown.
        return activity.getSupportFragmentManager().findFragmentByTag("FullScreenDialog");
    }

    @Test
    public void launcherShowsHomeTabsCountsLaunchAndAsksForNotifications() {
        MainActivity activity = start();

        assertEquals("Home", title(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_nav).getVisibility());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Collects every tab's text so the whole order is compared at once.
        String[] titles = new String[tabs.getTabCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = tabs.getTabAt(i).getText().toString();
        }
        assertEquals(Arrays.asList("Home", "Latest Jobs", "Results", "Syllabus", "All Updates", "Admission", "Answer Key"),
                Arrays.asList(titles));
        // One launch must leave the apprater launch counter at 1.
        assertEquals(1, activity.getSharedPreferences("apprater", Context.MODE_PRIVATE).getLong("launch_count", 0));
        // The last permission request must be for posting notifications.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The Home tabs store the (default) category where Settings reads it
        assertEquals("all", PreferenceManager.getDefaultSharedPreferences(activity).getString("category", null));
    }

    @Test
    public void bottomNavigationSwitchesScreensAndBackReturnsHomeThenExits() {
        MainActivity activity = start();
        // Each row holds the menu item, toolbar title, fragment tag and fragment class; Home comes
        // last, so the loop ends where the launch began.
        Object[][] screens = {
                {R.id.live_nav_msg, "Live", "fragment_live_website", UpdatesFragment.class},
                {R.id.saved_nav_msg, "Saved", "fragment_saved_jobs", SavedJobsFragment.class},
                {R.id.more_nav_msg, "More", "fragment_more_actions", MoreFragment.class},
                {R.id.home_nav_msg, "Home", "fragment_home", TabsFragment.class}};
        for (Object[] screen : screens) {
            activity.findViewById((Integer) screen[0]).performClick();
            Host.idleFor(100);
            assertEquals(screen[1], title(activity));
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            assertEquals(screen[2], shown.getTag());
            assertEquals(screen[3], shown.getClass());
        }

        // From Saved a first back returns to Home without finishing; on Home the next back only
        // shows the exit toast, and one more finishes.
        activity.findViewById(R.id.saved_nav_msg).performClick();
        Host.idleFor(100);
        activity.onBackPressed();
        Host.idleFor(100);
        assertEquals(R.id.home_nav_msg, ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).getSelectedItemId());
        assertEquals("Home", title(activity));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertEquals(activity.getString(R.string.toast_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void versionCheckOpensReviewDialogWithStoreNotesOnlyForNewerStoreVersion() throws Exception {
        MainActivity activity = start();
        // {app version, store version, dialog shown}; the first also waits out the launch's own check
        String[][] cases = {{"1.0.0", "1.0.0", ""}, {"2.5.5", "3.0.0", "show"}, {"2.5.5", "2.6.0", "show"},
                {"2.5.5", "2.5.6", "show"}, {"2.5.5", "1.9.9", ""}, {"2.5.5", "2.4.9", ""}, {"2.5.5", "2.5.4", ""},
                {"2.5.5", "2.5.5", ""}};
        // 2.4.9 has a higher last part than 2.5.5 yet shows no dialog, so parts are compared from
        // the first and the first difference decides.
        for (String[] c : cases) {
            MainActivity.appVersion = c[0];
            Fragment dialog = check(activity, c[1], "Notes " + c[1]);
            // The store version labels a failure; a dialog must exist exactly when the case says
            // show.
            assertEquals(c[1], c[2].equals("show"), dialog instanceof ReviewDialogFragment);
            if (dialog != null) {
                // The dialog text is the fixed message rendered from HTML, a blank line, then the
                // notes.
                assertEquals(Html.fromHtml(HttpUtils.MESSAGE) + "\n\nNotes " + c[1], message(dialog));
                ((ReviewDialogFragment) dialog).dismiss();
                // Dismissal is a fragment transaction; running it now keeps the next lookup from
                // finding this dialog.
                activity.getSupportFragmentManager().executePendingTransactions();
            }
        }
        // a store page with no notes: the fixed message alone
        Fragment dialog = check(activity, "2.5.7", "");
        assertEquals(Html.fromHtml(HttpUtils.MESSAGE).toString(), message(dialog));
    }

    /**
     * Reads the dialog's description view, which holds the message and any notes.
     */
    private static String message(Fragment dialog) {
        return ((TextView) dialog.getView().findViewById(R.id.desc)).getText().toString();
    }
}
