/*
 * Tests the live updates tab, which lists postings kept as a JSON array under "JobsList" in the
 * "updates_list" preferences. It also provides the static confirm, openTab and list helpers that
 * SavedJobsFragmentTest imports. The test shows that removing one posting and clearing all both go
 * through a dialog and write the stored list back.
 */
package com.jalvalio.sarkarijobs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvalio.sarkarijobs.R;
import com.jalvalio.sarkarijobs.activity.MainActivity;

import harness.Host;
import harness.Sites;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdatesFragmentTest {

    @Rule
    public Sites root = new Sites();

    /** Confirms the dialog the last action opened. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Callers read storage right after confirm, so this idle gives the confirmed action time
        // to finish.
        Host.idleFor(200);
    }

    /** Starts the app and opens the bottom navigation tab. */
    static MainActivity openTab(int tab) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(tab).performClick();
        // Gives the tab switch 300 ms to load its list before callers inspect it.
        Host.idleFor(300);
        return activity;
    }

    /**
     * Both the live and saved tabs in these tests show their postings in recyclerView2.
     */
    static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.recyclerView2);
    }

    @Test
    public void liveTabListsNotifiedPostingsRemovesOneClearsAllThenShowsEmptyView() throws Exception {
        String history = "[{\"title\":\"Post one\",\"description\":\"\",\"url\":\"https://www.rojgarresult.com/post-1/\"},"
                + "{\"title\":\"Post two\",\"description\":\"\",\"url\":\"https://www.rojgarresult.com/post-2/\"}]";
        // commit writes synchronously, so the history is stored before the screen opens and reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("updates_list", 0).edit().putString("JobsList", history).commit();
        MainActivity activity = openTab(R.id.live_nav_msg);
        assertTrue(Host.idleUntil(() -> list(activity).getChildCount() == 2, 5000));
        assertEquals(View.GONE, activity.findViewById(R.id.launches_empty).getVisibility());
        // the background check appends a posting while the screen is open; a removal keeps it
        String later = history.replace("}]", "},{\"title\":\"Post three\",\"description\":\"\",\"url\":\"https://www.rojgarresult.com/post-3/\"}]");
        // The replace swaps the final "}]" for a third entry, so storage now holds post-1, post-2
        // and post-3 while the screen still shows two.
        RuntimeEnvironment.getApplication().getSharedPreferences("updates_list", 0).edit().putString("JobsList", later).commit();

        list(activity).getChildAt(0).findViewById(R.id.remove_icon).performClick();
        confirm();
        assertTrue(Host.idleUntil(() -> list(activity).getChildCount() == 1, 5000));
        String stored = RuntimeEnvironment.getApplication().getSharedPreferences("updates_list", 0).getString("JobsList", "");
        // The removal is applied to the stored list as it now stands, so post-3, never shown,
        // survives; the assertion message prints the stored JSON.
        assertTrue(stored, !stored.contains("post-1") && stored.contains("post-2") && stored.contains("post-3"));

        shadowOf(activity).clickMenuItem(R.id.clear_updates);
        confirm();
        // Clearing stores an empty JSON array rather than removing the key.
        assertEquals("[]", RuntimeEnvironment.getApplication().getSharedPreferences("updates_list", 0).getString("JobsList", ""));
        assertTrue(Host.idleUntil(() -> list(activity).getChildCount() == 0, 5000));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.launches_empty).getVisibility());
    }
}
