/*
 * Drives the six list tabs on Home through loading, pull-to-refresh, search, opening a posting,
 * and their offline and empty states. section() writes a tab's page under the Sites root, tab()
 * selects a tab and returns its pager fragment, and the helpers find views in that page and read
 * what it shows. Each tab loop relies on the tab's fragment staying the same object, so waits
 * re-read its adapter count.
 */
package com.jalvalio.sarkarijobs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.jalvalio.sarkarijobs.R;
import com.jalvalio.sarkarijobs.activity.JobDetailsActivity;
import com.jalvalio.sarkarijobs.activity.MainActivity;
import harness.Host;
import harness.Sites;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The six list tabs of Home, in tab order, each with the section page it loads. */
@RunWith(RobolectricTestRunner.class)
public class ListTabsTest {

    private static final String[] SECTIONS = {"recruitments/", "latest-result/", "syllabus-new/", "", "admission-rojgarresult/", "answer-key/"};
    /**
     * This caps a section at three postings; asking for more throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] WORDS = {"one", "two", "three"};

    @Rule
    public Sites root = new Sites();
    private MainActivity activity;

    /**
     * Links and titles embed the tab and word: tab 4, posting 2 gives href .../t4three/ titled
     * "Tab 4 three". Writing again replaces the page, so a later call can grow the list.
     */
    private void section(int tab, int postings) throws Exception {
        StringBuilder body = new StringBuilder("<ul>");
        for (int i = 0; i < postings; i++) {
            body.append("<li><a href='https://www.rojgarresult.com/t").append(tab).append(WORDS[i]).append("/'>Tab ")
                    .append(tab).append(' ').append(WORDS[i]).append("</a> Apply by June</li>");
        }
        File file = new File(root.getRoot(), "www.rojgarresult.com/" + SECTIONS[tab] + "index.html");
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), body.append("</ul>").toString());
    }

    /**
     * TabLayout positions are offset by one from SECTIONS indexes. The page is looked up by the
     * "android:switcher:<pager id>:<position>" tag that FragmentPagerAdapter gives its pages, and
     * the 100 ms idle lets the selection create it.
     */
    private Fragment tab(int tab) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(tab + 1).select();
        Host.idleFor(100);
        return activity.getSupportFragmentManager().findFragmentByTag("fragment_home").getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.tabPager + ":" + (tab + 1));
    }

    /**
     * Searches depth first and returns the view itself when it matches, otherwise the first match
     * among its descendants, or null when nothing matches.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Uses the adapter's item count rather than child views, so it counts filtered items even if
     * they are not laid out.
     */
    private static int rows(Fragment page) {
        return find(page.getView(), RecyclerView.class).getAdapter().getItemCount();
    }

    /**
     * Reads SwipeRefreshLayout's private mListener by reflection and calls onRefresh directly,
     * which runs the page's refresh without a drag gesture; this depends on that field name.
     */
    private static void swipe(Fragment page) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(find(page.getView(), SwipeRefreshLayout.class), "mListener")).onRefresh();
    }

    /** What the page shows: visible texts and the resource ids of visible images. */
    private static List<Object> shown(View view, List<Object> out) {
        // Gone or invisible views are skipped along with all their children, so only what a user
        // could see is collected.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.add(((TextView) view).getText().toString());
            } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
                // Images are recorded by their drawable resource id. Since the list mixes Strings
                // and Integers, contains works for a title and for an autoboxed id alike.
                out.add(shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * The search box is the toolbar menu item whose action view is a SearchView; if there is none,
     * an AssertionError is thrown.
     */
    private SearchView search() {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getActionView() instanceof SearchView) {
                return (SearchView) menu.getItem(i).getActionView();
            }
        }
        throw new AssertionError("no search box");
    }

    @Test
    public void eachTabListsRefreshesSearchesAndOpensItsSectionsPostings() throws Exception {
        for (int tab = 0; tab < 6; tab++) {
            section(tab, 2);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int tab = 0; tab < 6; tab++) {
            Fragment page = tab(tab);
            assertTrue(tab + " loads", Host.idleUntil(() -> rows(page) == 2, 20000));
            // The page is rewritten with three postings before the swipe, so the count of three
            // shows that the refresh fetched again.
            section(tab, 3);
            swipe(page);
            assertTrue(tab + " reloads", Host.idleUntil(() -> rows(page) == 3, 20000));

            // Child 2 is the third posting, so the intent must carry "Tab n three" and its
            // /tNthree/ URL.
            find(page.getView(), RecyclerView.class).getChildAt(2).performClick();
            Intent details = shadowOf(activity).getNextStartedActivity();
            assertEquals(JobDetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals("Tab " + tab + " three", details.getStringExtra("title"));
            assertEquals("https://www.rojgarresult.com/t" + tab + "three/", details.getStringExtra("url"));

            // Four tabs filter as the query changes; SearchJobs (2) and JobList2 (5) only on submit.
            search().setQuery("TWO", true);
            // Only "Tab n two" contains "two" once case is ignored, so the upper-case query leaves
            // one row.
            assertEquals(tab + " narrows", 1, rows(page));
            if (tab != 2 && tab != 5) {
                search().setQuery("", false);
                assertEquals(tab + " restores", 3, rows(page));
            }
            // Tabs 2 and 5 still hold "TWO" here; submitting again puts every tab in the filtered
            // state before the refresh.
            search().setQuery("TWO", true);
            swipe(page);
            // A refresh drops the filter's effect and shows all three rows again.
            assertTrue(tab + " reloads the whole list after a search", Host.idleUntil(() -> rows(page) == 3, 20000));
        }
    }

    @Test
    public void eachTabShowsItsOfflineStateAndOnlineItsEmptyState() throws Exception {
        // Each row holds the title string and image drawable that the tab at that index shows.
        int[][] offline = {{R.string.no_internet_title, R.drawable.ic_no_internet}, {R.string.no_internet_title, R.drawable.ic_no_internet},
                {R.string.no_connection, R.drawable.error_icon}, {R.string.offline_title, R.drawable.ic_offline},
                {R.string.offline_title, R.drawable.ic_offline}, {R.string.no_connection, R.drawable.ic_signal_wifi_off_red_24dp}};
        int[][] empty = {{R.string.empty_title_text, R.drawable.ic_jobs}, {R.string.empty_title_text, R.drawable.ic_jobs},
                {R.string.no_jobs_found, R.drawable.ic_no_jobs}, {R.string.empty_title, R.drawable.empty_search},
                {R.string.empty_title, R.drawable.empty_search}, {R.string.empty_apps_list, R.drawable.emptyview_search}};
        ConnectivityManager network = (ConnectivityManager) Host.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // The network is cleared before the activity starts, so every tab's first load sees no
        // connection.
        shadowOf(network).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The offline pass runs first; the network is then restored, and the empty pass swipes
        // each tab to reload. No section pages exist in this test, so the online lists are empty.
        for (int[][] state : new int[][][] {offline, empty}) {
            for (int tab = 0; tab < 6; tab++) {
                Fragment page = tab(tab);
                String title = activity.getString(state[tab][0]);
                int image = state[tab][1];
                if (state == empty) {
                    swipe(page);
                }
                // Both the title text and the image must be visible in the page at once.
                assertTrue(tab + " shows " + title, Host.idleUntil(() -> shown(page.getView(), new ArrayList<>()).contains(title)
                        && shown(page.getView(), new ArrayList<>()).contains(image), 20000));
            }
            shadowOf(network).setActiveNetworkInfo(online);
        }
    }
}
