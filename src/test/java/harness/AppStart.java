/*
 * Launches MainActivity under Robolectric while Host serves the pages under stubs/site. It then
 * runs the main looper until the first_jobs_rv list has children, or until 20000 ms pass, and runs
 * it one more second. Finally it prints the toolbar title, the tab labels and the visible text of
 * each HomeFragment page. Host.start comes before the activity is built so that site.port and the
 * initializer providers are in place, and stop() calls Host.stop after the test.
 */
package harness;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.jalvalio.sarkarijobs.R;
import com.jalvalio.sarkarijobs.activity.MainActivity;
import com.jalvalio.sarkarijobs.fragment.HomeFragment;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (mvn -q test -Pstart): launches the launcher activity in Robolectric with the
 * outside sites served from stubs/site, lets it load, and prints what the screen shows.
 * It is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @After
    public void stop() throws Exception {
        Host.stop();
    }

    @Test
    public void start() throws Exception {
        Host.start(new File("stubs/site"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The boolean that idleUntil returns is ignored, so if the list stays empty for 20000 ms
        // the report is still printed with whatever the screen holds then.
        Host.idleUntil(() -> activity.findViewById(R.id.first_jobs_rv) != null
                && ((ViewGroup) activity.findViewById(R.id.first_jobs_rv)).getChildCount() > 0, 20000);
        // One more second of looper time, so work posted after the first rows appear also runs
        // before the views are read.
        Host.idleFor(1000);

        StringBuilder out = new StringBuilder("\n=== " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle() + " ===\n");
        TabLayout tabs = activity.findViewById(R.id.tabs);
        out.append("Tabs:");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.append(i == 0 ? " " : " | ").append(tabs.getTabAt(i).getText());
        }
        out.append("\n");
        // Pages are the child fragments of the fragment tagged fragment_home, taken in
        // fragment-manager order; only HomeFragment pages are printed.
        for (Fragment page : activity.getSupportFragmentManager().findFragmentByTag("fragment_home")
                .getChildFragmentManager().getFragments()) {
            if (page instanceof HomeFragment) {
                print(page.getView(), out);
            }
        }
        System.out.println(out);
    }

    private static void print(View view, StringBuilder out) {
        // Depth-first walk: a hidden view (INVISIBLE or GONE) cuts off its whole subtree, and so
        // do the toolbar and tab bar already reported; each non-empty TextView gives one indented
        // line.
        if (view.getVisibility() != View.VISIBLE || view instanceof Toolbar || view instanceof TabLayout) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append("\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
