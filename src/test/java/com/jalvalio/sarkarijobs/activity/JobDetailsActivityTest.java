/*
 * Drives JobDetailsActivity for one posting under Robolectric. The first test writes the posting's
 * page under the Sites folder and checks that the WebView gets only the body's contents with no
 * error layout, that the star adds and removes the posting in the FavProvider table, and that the
 * link, share and back actions work. The second starts offline, retries from the error layout's
 * button once online, gets the read failure because no page exists, and needs one more tap to
 * confirm before the link opens.
 */
package com.jalvalio.sarkarijobs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jalvalio.sarkarijobs.R;
import com.jalvalio.sarkarijobs.favdata.FavContract.FavColumns;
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
public class JobDetailsActivityTest {

    private static final String URL = "https://www.rojgarresult.com/post-1/";

    @Rule
    public Sites root = new Sites();
    private JobDetailsActivity activity;

    /**
     * Each test starts the screen itself so it can write the page or cut the network first.
     */
    private void start() {
        Intent intent = new Intent(Host.context(), JobDetailsActivity.class).putExtra("title", "Post one").putExtra("url", URL);
        activity = Robolectric.buildActivity(JobDetailsActivity.class, intent).setup().get();
    }

    /**
     * Idles 100 ms before reading the menu so pending work that updates it has run.
     */
    private Menu menu() {
        Host.idleFor(100);
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    /**
     * Tells which star is shown by the drawable resource the favourite item's icon came from.
     */
    private int star() {
        return shadowOf(menu().findItem(R.id.action_favourite).getIcon()).getCreatedFromResId();
    }

    /**
     * Counts FavProvider rows for this posting's URL and name; 1 means it is a favourite, 0 that
     * it is not.
     */
    private int favourites() {
        return activity.getContentResolver().query(FavColumns.FAVOURITES_URI, null, "job_url=? AND job_name=?", new String[] {URL, "Post one"}, null).getCount();
    }

    @Test
    public void showsThePageTogglesTheStarOpensSharesAndGoesBack() throws Exception {
        File page = new File(root.getRoot(), "www.rojgarresult.com/post-1/index.html");
        page.getParentFile().mkdirs();
        Files.writeString(page.toPath(), "<html><body><h1>Clerk posts</h1><p>Apply by June</p></body></html>");
        start();
        WebView web = activity.findViewById(R.id.detail_web_view);
        assertTrue(Host.idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 20000));
        // The data handed to the WebView is the body's inner HTML, one element per line, without
        // the html and body tags.
        assertEquals("<h1>Clerk posts</h1>\n<p>Apply by June</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertEquals(View.GONE, activity.findViewById(R.id.error_layout).getVisibility());

        // Two taps on the star must add and then remove the same row, swapping the icon each time.
        menu().performIdentifierAction(R.id.action_favourite, 0);
        assertEquals(1, favourites());
        assertEquals(R.drawable.ic_star_fill, star());
        menu().performIdentifierAction(R.id.action_favourite, 0);
        assertEquals(0, favourites());
        assertEquals(R.drawable.ic_star, star());

        menu().performIdentifierAction(R.id.action_link, 0);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(URL, browser.getDataString());
        activity.findViewById(R.id.fab_share).performClick();
        // Sharing starts a chooser; the ACTION_SEND intent travels in its EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Post one", share.getStringExtra(Intent.EXTRA_SUBJECT));

        // Back finishes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineThenAFailedPageThenTheButtonRetriesConfirmsAndOpensTheLink() throws Exception {
        ConnectivityManager network = (ConnectivityManager) Host.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network the missing-network message is shown straight after start, before
        // any idling.
        shadowOf(network).setActiveNetworkInfo(null);
        start();
        TextView message = activity.findViewById(R.id.message);
        assertEquals(activity.getString(R.string.text_network_missing), message.getText().toString());

        shadowOf(network).setActiveNetworkInfo(online);
        Button button = activity.findViewById(R.id.action_button);
        // The retry shows progress at once; with no page written under the Sites folder the load
        // fails with the read message.
        button.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_progress).getVisibility());
        assertTrue(Host.idleUntil(() -> message.getText().toString().equals(activity.getString(R.string.text_job_read)), 20000));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_layout).getVisibility());

        // After a failure the first tap only turns the button into OK and starts nothing; the next
        // tap opens the posting's URL.
        button.performClick();
        assertEquals(activity.getString(R.string.title_ok), button.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        button.performClick();
        assertEquals(URL, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
