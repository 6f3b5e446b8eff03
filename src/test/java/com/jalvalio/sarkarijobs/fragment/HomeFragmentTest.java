/*
 * Starts MainActivity, finds the HomeFragment among the children of the "fragment_home" fragment,
 * and checks what the home page shows when its pages are written under the Sites rule's root. The
 * tests cover filled lists and the featured card, the empty lists plus the posts-API fallback for
 * the card, and the offline retry button that reloads once the network is back. tap() clicks a
 * view and returns the activity intent that the click started, so taps also check where each item
 * leads.
 */
package com.jalvalio.sarkarijobs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.rater.AppConstants;
import com.jalvalio.sarkarijobs.R;
import com.jalvalio.sarkarijobs.activity.MainActivity;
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
public class HomeFragmentTest {

    @Rule
    public Sites root = new Sites();
    private MainActivity activity;

    /**
     * The path starts with the host folder under the rule root. Parent folders are created so
     * nested paths work, and writing again replaces the file.
     */
    private void page(String path, String body) throws Exception {
        File file = new File(root.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), body);
    }

    /**
     * The link counts drive the assertions below: the two index links fill the banner pager, the
     * three verification links fill the first list, and the one upcoming link fills the second
     * list. The " x" after the first link checks that text outside the anchor is tolerated.
     */
    private void jobPages() throws Exception {
        page("www.rojgarresult.com/index.html", "<li><a href='https://www.rojgarresult.com/b1/'>Banner one</a></li>"
                + "<li><a href='https://www.rojgarresult.com/b2/'>Banner two</a></li>");
        page("www.rojgarresult.com/verifications/index.html", "<li><a href='https://www.rojgarresult.com/v1/'>Check one</a> x</li>"
                + "<li><a href='https://www.rojgarresult.com/v2/'>Check two</a></li><li><a href='https://www.rojgarresult.com/v3/'>Check three</a></li>");
        page("www.rojgarresult.com/upcomings/index.html", "<li><a href='https://www.rojgarresult.com/u1/'>Soon one</a></li>");
    }

    private View startHome() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Home page is the first HomeFragment among the child fragments of the fragment tagged
        // "fragment_home". If there is none, an AssertionError fails the test.
        for (Fragment page : activity.getSupportFragmentManager().findFragmentByTag("fragment_home").getChildFragmentManager().getFragments()) {
            if (page instanceof HomeFragment) {
                return page.getView();
            }
        }
        throw new AssertionError("no Home page");
    }

    /**
     * getNextStartedActivity removes the intent that it returns, so each tap sees only what its
     * own click started, or null if the click started nothing.
     */
    private Intent tap(View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeShowsCategoriesBannerBothListsAndTheLargeImage() throws Exception {
        jobPages();
        page("www.portal.example/featured/large_image.json", "[{\"weburl\":\"https://www.portal.example/big\",\"imageurl\":\"https://www.portal.example/l.png\"}]");
        View home = startHome();
        RecyclerView first = home.findViewById(R.id.first_jobs_rv);
        RecyclerView second = home.findViewById(R.id.second_jobs_rv);
        RecyclerView categories = home.findViewById(R.id.category_rv);
        View card = home.findViewById(R.id.featured_large_card);
        // Waits up to 20 seconds until both lists and the large card are filled.
        assertTrue(Host.idleUntil(() -> first.getChildCount() == 3 && second.getChildCount() == 1
                && card.getVisibility() == View.VISIBLE, 20000));

        // Two banner links on the index page give two pager pages.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter().getCount());
        // Child 1 is the second verification link, so the details intent carries "Check two" and
        // /v2/.
        Intent details = tap(first.getChildAt(1));
        assertEquals("Check two", details.getStringExtra("title"));
        assertEquals("https://www.rojgarresult.com/v2/", details.getStringExtra("url"));
        // Tapping the card views the weburl from large_image.json, not its imageurl.
        assertEquals("https://www.portal.example/big", tap(card).getDataString());

        // Seven categories are offered; the one at position 1 is UPSC and opens ExploreActivity
        // with its own URL.
        assertEquals(7, categories.getAdapter().getItemCount());
        Intent explore = tap(categories.getChildAt(1));
        assertEquals("com.jalvalio.sarkarijobs.activity.ExploreActivity", explore.getComponent().getClassName());
        assertEquals("UPSC", explore.getStringExtra("title"));
        assertEquals(AppConstants.UPSC_ALL_URL, explore.getStringExtra("url"));
        Intent more = tap(home.findViewById(R.id.upcoming_more));
        assertEquals("com.jalvalio.sarkarijobs.activity.ViewMoreActivity", more.getComponent().getClassName());
        assertEquals(activity.getString(R.string.results_upcoming), more.getStringExtra("title"));
        assertEquals(AppConstants.UPCOMINGS_URL, more.getStringExtra("url"));
    }

    @Test
    public void emptyPagesShowNoJobsAndAnEmptyImageListFallsBackToThePostsApi() throws Exception {
        // An empty image array makes the card fall back to the posts API. The file name includes
        // the "?per_page=1" query, so the request must use exactly that path.
        page("www.portal.example/featured/large_image.json", "[]");
        page("www.portal.example/wp-json/wp/v2/posts?per_page=1",
                "[{\"link\":\"https://www.portal.example/post\",\"fimg_url\":\"https://www.portal.example/l.png\"}]");
        View home = startHome();
        Button retry = home.findViewById(R.id.retry_button);
        View card = home.findViewById(R.id.featured_large_card);
        // No job pages are written here, so both lists come back empty and the retry button shows
        // instead.
        assertTrue(Host.idleUntil(() -> retry.getVisibility() == View.VISIBLE && card.getVisibility() == View.VISIBLE, 20000));

        assertEquals(activity.getString(R.string.no_jobs_found), retry.getText().toString());
        // With the fallback, the card opens the post's link field.
        assertEquals("https://www.portal.example/post", tap(card).getDataString());
    }

    @Test
    public void offlineShowsRetryThatLoadsTheListsOnceOnline() throws Exception {
        ConnectivityManager network = (ConnectivityManager) Host.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so that it can be restored after the offline start.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        View home = startHome();
        Button retry = home.findViewById(R.id.retry_button);
        assertTrue(Host.idleUntil(() -> retry.getVisibility() == View.VISIBLE, 20000));
        assertEquals(activity.getString(R.string.no_network_connection), retry.getText().toString());

        // The pages are written and the network restored before retry is clicked, so the reload
        // finds three verification postings.
        jobPages();
        shadowOf(network).setActiveNetworkInfo(online);
        retry.performClick();
        RecyclerView first = home.findViewById(R.id.first_jobs_rv);
        assertTrue(Host.idleUntil(() -> first.getChildCount() == 3, 20000));
        // A successful reload hides the retry button.
        assertEquals(View.GONE, retry.getVisibility());
    }
}
