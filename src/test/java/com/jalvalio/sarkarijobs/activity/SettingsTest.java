/*
 * Drives SettingsActivity under Robolectric. Its list preferences show the chosen entry's label,
 * and choosing the midnight theme finishes the screen and restarts MainActivity; after that
 * MainActivity and each other screen listed are created with the midnight theme. A second test
 * checks that the toolbar's home item is handled and that the parent for Up is MainActivity.
 */
package com.jalvalio.sarkarijobs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.jalvalio.sarkarijobs.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.rater.HttpUtils;
import harness.Host;
import harness.Sites;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public Sites root = new Sites();

    @Before
    public void setUp() throws Exception {
        // HttpUtils statics outlive a test, so the store version starts equal to the app's own.
        HttpUtils.latestVersion = HttpUtils.versionName;
    }

    @Test
    public void listsShowTheirLabelsAndMidnightRestartsIntoMidnightScreens() {
        // A stored category of ssc must show as the label SSC; with no theme stored the theme
        // summary reads Light.
        PreferenceManager.getDefaultSharedPreferences(Host.context()).edit().putString("category", "ssc").commit();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Host.idleFor(100);
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat)
                settings.getSupportFragmentManager().findFragmentById(R.id.container);
        ListPreference category = fragment.findPreference(settings.getString(R.string.category_key));
        ListPreference theme = fragment.findPreference(settings.getString(R.string.theme_key));
        assertEquals("SSC", category.getSummary().toString());
        assertEquals("Light", theme.getSummary().toString());

        // as the list dialog does on a choice
        if (theme.callChangeListener("midnight")) {
            theme.setValue("midnight");
        }
        assertEquals("Midnight", theme.getSummary().toString());
        // The choice finishes Settings and starts MainActivity again.
        assertTrue(settings.isFinishing());
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

        // Building MainActivity from the restart intent shows the theme is applied when a screen
        // is created.
        Activity main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals(R.style.AppThemeMidnight, (int) shadowOf(main).callGetThemeResId());
        // Every screen gets the title and url extras that the detail screens need, so each can be
        // created.
        Class<?>[] screens = {SettingsActivity.class, UsefulLinksActivity.class, HelpActivity.class,
                DisclaimerActivity.class, AboutActivity.class, JobDetailsActivity.class,
                NotificationActivity.class, ExploreActivity.class, ViewMoreActivity.class};
        for (Class<?> screen : screens) {
            Intent intent = new Intent(Host.context(), screen)
                    .putExtra("title", "Post one").putExtra("url", "https://www.rojgarresult.com/post-1/");
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
            assertEquals(screen.getSimpleName(), R.style.AppThemeMidnight, (int) shadowOf(activity).callGetThemeResId());
        }
        // Idles so work the started screens posted runs before the test ends.
        Host.idleFor(200);
    }

    @Test
    public void backArrowNavigatesUpToMain() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // the toolbar's arrow is Up navigation, to the parent that the manifest names
        assertTrue(shadowOf(settings).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), settings.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
