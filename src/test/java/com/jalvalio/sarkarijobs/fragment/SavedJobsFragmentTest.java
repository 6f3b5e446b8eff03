/*
 * Stars two postings from JobDetailsActivity, then checks that the saved tab lists them and that
 * removing one and clearing all both go through a confirmation dialog. stored() reads the
 * favourites content provider directly, so each step is checked in storage as well as on screen.
 * It reuses confirm, list and openTab from UpdatesFragmentTest.
 */
package com.jalvalio.sarkarijobs.fragment;

import static com.jalvalio.sarkarijobs.fragment.UpdatesFragmentTest.confirm;
import static com.jalvalio.sarkarijobs.fragment.UpdatesFragmentTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.jalvalio.sarkarijobs.R;
import com.jalvalio.sarkarijobs.activity.JobDetailsActivity;
import com.jalvalio.sarkarijobs.activity.MainActivity;
import com.jalvalio.sarkarijobs.favdata.FavContract;

import harness.Host;
import harness.Sites;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SavedJobsFragmentTest {

    @Rule
    public Sites root = new Sites();

    /**
     * Each call starts a new JobDetailsActivity for the given title and URL and clicks its
     * favourite menu item.
     */
    private static void star(String title, String url) {
        Intent details = new Intent(RuntimeEnvironment.getApplication(), JobDetailsActivity.class)
                .putExtra("title", title).putExtra("url", url);
        shadowOf(Robolectric.buildActivity(JobDetailsActivity.class, details).setup().get())
                .clickMenuItem(R.id.action_favourite);
    }

    /**
     * Concatenates the job_url column in cursor order with no separator, giving "" when there are
     * no rows; try-with-resources closes the cursor.
     */
    private static String stored() {
        StringBuilder urls = new StringBuilder();
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(FavContract.FavColumns.FAVOURITES_URI, new String[]{"job_url"}, null, null, null)) {
            while (c.moveToNext()) {
                urls.append(c.getString(0));
            }
        }
        return urls.toString();
    }

    @Test
    public void starredPostingsListedRemovedOneAndClearedAfterDialogs() throws Exception {
        star("Post one", "https://www.rojgarresult.com/post-1/");
        star("Post two", "https://www.rojgarresult.com/post-2/");
        // Both URLs back to back, in the order they were starred.
        assertEquals("https://www.rojgarresult.com/post-1/https://www.rojgarresult.com/post-2/", stored());

        MainActivity activity = UpdatesFragmentTest.openTab(R.id.saved_nav_msg);
        assertTrue(Host.idleUntil(() -> list(activity).getChildCount() == 2, 5000));
        // Row 0 shows the first posting starred.
        assertEquals("Post one", ((TextView) list(activity).getChildAt(0).findViewById(R.id.job_title)).getText().toString());

        list(activity).getChildAt(0).findViewById(R.id.remove_icon).performClick();
        // Removal happens only once the dialog is confirmed.
        confirm();
        assertEquals("https://www.rojgarresult.com/post-2/", stored());
        assertTrue(Host.idleUntil(() -> list(activity).getChildCount() == 1, 5000));

        shadowOf(activity).clickMenuItem(R.id.clear_updates);
        confirm();
        // Clearing empties storage, and the list then shows the launches_empty view.
        assertEquals("", stored());
        assertTrue(Host.idleUntil(() -> list(activity).getChildCount() == 0
                && activity.findViewById(R.id.launches_empty).getVisibility() == View.VISIBLE, 5000));
    }
}
