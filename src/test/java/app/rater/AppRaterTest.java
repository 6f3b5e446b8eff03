/*
 * Robolectric tests for the rate prompt that MainActivity can show through
 * AppRater.showRateDialogIfNeeded. Each case seeds the "apprater" preferences with store: launch
 * count, first-launch time and dontshowagain. It then launches or checks again, and looks for a
 * RateDialogFragment under the tag FullScreenDialog. setUp sets latestVersion back to the
 * installed version before each test.
 */
package app.rater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.jalvalio.sarkarijobs.R;
import com.jalvalio.sarkarijobs.activity.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import harness.Host;
import harness.Sites;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

    /**
     * One day in milliseconds, 86,400,000, used to build first-launch times in the past.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Rule
    public Sites root = new Sites();

    @Before
    public void setUp() throws Exception {
        HttpUtils.latestVersion = HttpUtils.versionName;
    }

    private static SharedPreferences prefs() {
        return Host.context().getSharedPreferences("apprater", 0);
    }

    /**
     * clear() first, so no key from an earlier case carries over. commit writes synchronously, so
     * the next read sees the values.
     */
    private static void store(long count, long firstLaunch, boolean dontShow) {
        prefs().edit().clear().putLong("launch_count", count).putLong("date_firstlaunch", firstLaunch)
                .putBoolean("dontshowagain", dontShow).commit();
    }

    private static Fragment prompt(MainActivity activity) {
        // Lets pending work run first, because a dialog's fragment transaction commits
        // asynchronously.
        Host.idleFor(100);
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("FullScreenDialog");
        // Anything else under that tag counts as no prompt.
        return dialog instanceof RateDialogFragment ? dialog : null;
    }

    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idleFor(200);
        return activity;
    }

    @Test
    public void promptShowsOnTenthLaunchOnceFiveDaysHavePassed() {
        long now = System.currentTimeMillis();
        // Nine earlier launches plus this one make 10, and a first launch 6 days ago is more than
        // 5 days back, so the prompt is due.
        store(9, now - 6 * DAY, false);
        MainActivity activity = launch();
        assertTrue(prompt(activity) != null);
        assertEquals(10, prefs().getLong("launch_count", 0));
        ((RateDialogFragment) prompt(activity)).dismiss();

        // {earlier launches, first launch, dontshowagain, launch_count after}
        Object[][] notYet = {
                {8L, now - 6 * DAY, false, 9L},
                {9L, now - 4 * DAY, false, 10L},
                {50L, now - 60 * DAY, true, 50L},
                {0L, 0L, false, 1L}};
        // Traces: 8+1 gives 9 launches, too few. 9+1 gives 10 launches but only 4 days. With
        // dontshowagain set the count stays at 50, so that launch is not counted. A fresh state
        // counts 1 and records the time.
        for (Object[] c : notYet) {
            store((Long) c[0], (Long) c[1], (Boolean) c[2]);
            AppRater.showRateDialogIfNeeded(activity);
            assertNull(prompt(activity));
            assertEquals(c[3], prefs().getLong("launch_count", -1));
        }
        // the first counted launch records its time
        assertTrue(prefs().getLong("date_firstlaunch", 0) >= now);
    }

    @Test
    public void promptButtonsStoreTheChoice() {
        MainActivity activity = launch();
        // Clears the activity starts made during launch, so only a start caused by the button is
        // seen later.
        shadowOf(activity).clearNextStartedActivities();
        int[] buttons = {R.id.rate_now, R.id.no_thanks, R.id.remind_later, R.id.close_icon};
        for (int button : buttons) {
            store(9, System.currentTimeMillis() - 6 * DAY, false);
            AppRater.showRateDialogIfNeeded(activity);
            prompt(activity).getView().findViewById(button).performClick();

            assertNull(prompt(activity));
            // rate_now and no_thanks set dontshowagain and leave the counters as they are.
            // remind_later and close_icon reset the count and the first-launch time to 0, so the
            // cycle starts over.
            boolean declined = button == R.id.rate_now || button == R.id.no_thanks;
            assertEquals(declined, prefs().getBoolean("dontshowagain", false));
            assertEquals(declined ? 10 : 0, prefs().getLong("launch_count", -1));
            assertEquals(declined, prefs().getLong("date_firstlaunch", 0) != 0);
            Intent market = shadowOf(activity).getNextStartedActivity();
            if (button == R.id.rate_now) {
                assertEquals(Intent.ACTION_VIEW, market.getAction());
                // rate_now opens the store through a market: URI for this package. The other
                // buttons start no activity.
                assertEquals("market://details?id=com.jalvalio.sarkarijobs", market.getDataString());
            } else {
                assertNull(market);
            }
        }
    }
}
