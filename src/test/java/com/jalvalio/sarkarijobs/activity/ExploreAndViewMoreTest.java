/*
 * Drives the Explore and View More screens under Robolectric, both started with a title and a
 * listing URL. One test writes a two-posting page where the screens read that URL, under the Sites
 * folder by host and path, and checks that each screen lists both postings, titles its toolbar
 * from the extra and opens job details for a tapped row. The other checks View More's offline
 * state and then, with the network back, its empty state.
 */
package com.jalvalio.sarkarijobs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvalio.sarkarijobs.R;
import harness.Host;
import harness.Sites;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreAndViewMoreTest {

    private static final String URL = "https://www.sarkariresult.com/sscall/";

    @Rule
    public Sites root = new Sites();

    /**
     * Both screens read the same two extras, title and url; setup() takes them through create,
     * start and resume so their views exist.
     */
    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(Host.context(), type).putExtra("title", "SSC").putExtra("url", URL)).setup().get();
    }

    @Test
    public void bothListTheirUrlsPostingsAndATapOpensDetails() throws Exception {
        File page = new File(root.getRoot(), "www.sarkariresult.com/sscall/index.html");
        page.getParentFile().mkdirs();
        // Two anchors in list items give the two postings; the second's link text and href are
        // what a tap on its row must pass on.
        Files.writeString(page.toPath(), "<li><a href='https://www.sarkariresult.com/a/'>SSC exam</a> soon</li>"
                + "<li><a href='https://www.sarkariresult.com/b/'>SSC result</a></li>");
        for (Class<? extends Activity> type : java.util.List.of(ExploreActivity.class, ViewMoreActivity.class)) {
            Activity activity = start(type);
            // The two screens give their lists different ids, so the id is picked by type.
            RecyclerView list = activity.findViewById(type == ExploreActivity.class ? R.id.recycler_view : R.id.viewMoreList);
            // Loading runs off the main thread, so this waits, up to 20 seconds, until both rows
            // are laid out; the class name labels a failure.
            assertTrue(type.getSimpleName(), Host.idleUntil(() -> list.getChildCount() == 2, 20000));
            assertEquals("SSC", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());

            // Row 1 is the second posting, so the started Intent must carry "SSC result" and the
            // /b/ URL.
            list.getChildAt(1).performClick();
            Intent details = shadowOf(activity).getNextStartedActivity();
            assertEquals(JobDetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals("SSC result", details.getStringExtra("title"));
            assertEquals("https://www.sarkariresult.com/b/", details.getStringExtra("url"));
        }
    }

    @Test
    public void viewMoreShowsTheOfflineStateAndOnlineTheEmptyState() throws Exception {
        ConnectivityManager network = (ConnectivityManager) Host.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so the second pass can restore it.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        // Each pair is the expected title string and image resource; the first pass runs with no
        // active network, the second with it restored.
        for (int[] state : new int[][] {{R.string.offline_title, R.drawable.ic_offline}, {R.string.empty_title, R.drawable.empty_search}}) {
            ViewMoreActivity activity = start(ViewMoreActivity.class);
            TextView title = activity.findViewById(R.id.emptyTitle);
            assertTrue(Host.idleUntil(() -> title.isShown() && title.getText().toString().equals(activity.getString(state[0])), 20000));
            // getCreatedFromResId gives the drawable resource the image was created from.
            assertEquals(state[1], shadowOf(((ImageView) activity.findViewById(R.id.emptyImage)).getDrawable()).getCreatedFromResId());
            // No page is written in this test, so after this the online pass finds no postings and
            // shows the empty state.
            shadowOf(network).setActiveNetworkInfo(online);
        }
    }
}
