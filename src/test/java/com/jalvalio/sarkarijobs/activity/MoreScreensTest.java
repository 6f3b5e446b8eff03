/*
 * Drives the More screen reached from MainActivity and the screens it opens: Useful Links, Help,
 * Disclaimer and About. The More test checks the quote card, which replaces HttpUtils.quote when
 * tapped, its share chooser, the activity or intent each row starts, and the store and developer
 * links. The other tests check the Useful Links lists and their URLs, the Help page in its
 * WebView, and the titles and texts of Disclaimer and About.
 */
package com.jalvalio.sarkarijobs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jalvalio.sarkarijobs.R;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.rater.HttpUtils;
import harness.Host;
import harness.Sites;

@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest {

    @Rule
    public Sites root = new Sites();

    @Before
    public void setUp() throws Exception {
        // HttpUtils statics outlive a test, so the store version starts equal to the app's own.
        HttpUtils.latestVersion = HttpUtils.versionName;
    }

    /**
     * Builds and resumes a screen without extras, then idles 100 ms so its posted work runs.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        Host.idleFor(100);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * True when any view in the window shows text containing the given string; findViewsWithText
     * matches substrings, ignoring case.
     */
    private static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void moreShowsQuoteAndOpensItsLinks() {
        MainActivity activity = open(MainActivity.class);
        activity.findViewById(R.id.more_nav_msg).performClick();
        Host.idleFor(100);
        ShadowActivity shadow = shadowOf(activity);
        // Drops intents started so far, so each getNextStartedActivity below returns the one the
        // last click started.
        shadow.clearNextStartedActivities();

        assertEquals(HttpUtils.quote.getText(), text(activity, R.id.quote_text_view));
        assertEquals(HttpUtils.quote.getAuthor(), text(activity, R.id.author_text_view));
        // Keeps the current quote so the tap can be shown to replace the object and the view to
        // show the new text.
        HttpUtils.Quote before = HttpUtils.quote;
        activity.findViewById(R.id.quote_card_view).performClick();
        assertNotSame(before, HttpUtils.quote);
        assertEquals(HttpUtils.quote.getText(), text(activity, R.id.quote_text_view));

        activity.findViewById(R.id.share_image_view).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        // Sharing goes through a chooser whose EXTRA_INTENT is a SEND intent with text beginning
        // with the quote.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(HttpUtils.quote.getText()));

        // Each row id with the activity its click must start, checked in turn.
        Object[][] rows = {
                {R.id.useful_links_layout, UsefulLinksActivity.class},
                {R.id.help_layout, HelpActivity.class},
                {R.id.settings_layout, SettingsActivity.class},
                {R.id.disclaimer_layout, DisclaimerActivity.class},
                {R.id.about_layout, AboutActivity.class}};
        for (Object[] row : rows) {
            activity.findViewById((Integer) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
        activity.findViewById(R.id.share_layout).performClick();
        chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("play.google.com/store/apps/details?id=com.jalvalio.sarkarijobs"));
        // The rate and bookmarks rows both open the app's own market page.
        for (int store : new int[] {R.id.rate_layout, R.id.my_bookmarks_layout}) {
            activity.findViewById(store).performClick();
            Intent market = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, market.getAction());
            assertEquals("market://details?id=com.jalvalio.sarkarijobs", market.getDataString());
        }
        activity.findViewById(R.id.dev_name_text_view).performClick();
        Intent developer = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, developer.getAction());
        // Only the prefix of the developer page URL is checked.
        assertTrue(developer.getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
    }

    @Test
    public void usefulLinksListsEveryRowAndOpensItsUrl() {
        UsefulLinksActivity activity = open(UsefulLinksActivity.class);
        ListView apps = activity.findViewById(R.id.apps_list);
        ListView sites = activity.findViewById(R.id.sites_list);
        // All six app rows and eight site rows must be laid out.
        assertEquals(6, apps.getChildCount());
        assertEquals(8, sites.getChildCount());
        assertEquals("TestBook", ((TextView) sites.getChildAt(2)).getText().toString());

        // performItemClick takes the view, position and id; site position 2 opens TestBook and app
        // position 5 the given store URL.
        sites.performItemClick(sites.getChildAt(2), 2, 2);
        assertEquals("https://testbook.com/", shadowOf(activity).getNextStartedActivity().getDataString());
        apps.performItemClick(apps.getChildAt(5), 5, 5);
        assertEquals("https://play.google.com/store/apps/details?id=example.matharithmetics",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void helpLoadsItsPage() {
        HelpActivity activity = open(HelpActivity.class);
        WebView webView = activity.findViewById(R.id.web_view);
        // The help page is loaded as data, not by URL; one of its headings stands for the whole
        // page.
        assertTrue(shadowOf(webView).getLastLoadData().data.contains("<h4>Xiaomi/MIUI</h4>"));
        assertEquals("Help", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    }

    @Test
    public void disclaimerAndAboutShowTheirTexts() {
        DisclaimerActivity disclaimer = open(DisclaimerActivity.class);
        assertEquals("Disclaimer", ((Toolbar) disclaimer.findViewById(R.id.toolbar)).getTitle());
        assertTrue(shows(disclaimer, disclaimer.getString(R.string.disclaimer_text)));

        AboutActivity about = open(AboutActivity.class);
        assertEquals("About", ((Toolbar) about.findViewById(R.id.toolbar)).getTitle());
        assertEquals("Govt Jobs", text(about, R.id.about_app_name));
        // About puts "Version " before the version name.
        assertEquals("Version 1.0.0", text(about, R.id.about_version));
    }
}
