/*
 * Decides on each call whether to show the rate prompt. It keeps a launch count and a first-launch
 * time in the private apprater preferences, which RateDialogFragment edits later.
 */
package app.rater;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

public abstract class AppRater {

    public static void showRateDialogIfNeeded(Context context) {
        SharedPreferences sp = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // Once a dialog button has stored dontshowagain, the method returns here and counts
        // nothing more.
        if(sp.getBoolean("dontshowagain", false))
            return;
        SharedPreferences.Editor editor = sp.edit();
        long launch_count = sp.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);
        long date_firstLaunch = sp.getLong("date_firstlaunch", 0);
        // A zero time, either never set or reset by the dialog, restarts the five-day wait from
        // now.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // 1000*60*60*24*5 is 432,000,000 ms, five days, and it fits in an int. For example, a
        // tenth call on day 6 shows the dialog, but a tenth call on day 3 does not.
        if (launch_count >= 10 && System.currentTimeMillis() >= date_firstLaunch + (1000 * 60 * 60 * 24 * 5)) {
            showRateDialog(context);
        }
        // The new count and date are saved even when the dialog opens. The dialog writes its own
        // changes later, when a button is clicked.
        editor.apply();
    }

    private static void showRateDialog(Context context) {
        RateDialogFragment rateDialogFragment = new RateDialogFragment();
        // The cast requires context to be a FragmentActivity, or a ClassCastException is thrown.
        rateDialogFragment.show(((FragmentActivity)context).getSupportFragmentManager().beginTransaction(), "FullScreenDialog");
    }
}
