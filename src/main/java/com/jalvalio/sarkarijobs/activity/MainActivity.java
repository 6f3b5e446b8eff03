/*
 * Hosts the app's four main screens behind a bottom navigation bar: each tab looks up its fragment
 * by tag, creates one only if none exists, and hands it to switchFragment, which replaces the
 * container's content and remembers the shown fragment. onCreate applies the saved theme, builds
 * the toolbar and navigation, shows the home tab, and starts VersionCheckTask. That task reads the
 * latest version from an app page into HttpUtils fields in the background, then compares it with
 * appVersion on the main thread and may open a dialog. Back returns to home first and exits only
 * on a second press within two seconds.
 */
package com.jalvalio.sarkarijobs.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jalvalio.sarkarijobs.R;
import com.jalvalio.sarkarijobs.fragment.MoreFragment;
import com.jalvalio.sarkarijobs.fragment.SavedJobsFragment;
import com.jalvalio.sarkarijobs.fragment.TabsFragment;
import com.jalvalio.sarkarijobs.fragment.UpdatesFragment;

import java.util.Locale;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import app.rater.AppRater;
import app.rater.HttpUtils;
import app.rater.ReviewDialogFragment;

public class MainActivity extends AppCompatActivity {

    /**
     * Filled from the application context in onCreate, so it stays null until the first onCreate
     * has run.
     */
    public static String packageName;
    /**
     * Read once when the class is initialised; compareVersions splits it on dots and needs at
     * least three numeric parts.
     */
    public static String appVersion = HttpUtils.versionName; // app version stored as String
    private ActionBar actionBar;
    private Toolbar toolbar;
    private BottomNavigationView bottomNavigation;
    /**
     * The fragment most recently committed by switchFragment, kept so that choosing the tab
     * already shown commits nothing.
     */
    private Fragment currentFragment;
    private FragmentManager fragmentManager;

    // Listener for BottomNavigationView item selection
    private final NavigationBarView.OnItemSelectedListener navigationListener = new NavigationBarView.OnItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            Fragment fragment;
            // Each tab reuses a fragment the FragmentManager still holds under its tag and creates
            // a new one only when the lookup returns null; returning true marks the item as
            // selected.
            switch (item.getItemId()) {
                case R.id.home_nav_msg: {
                    toolbar.setTitle(getResources().getString(R.string.menu_home));
                    String fragmentHomeTag = "fragment_home";
                    fragment = fragmentManager.findFragmentByTag(fragmentHomeTag);
                    if (fragment == null) {
                        fragment = new TabsFragment();
                    }
                    switchFragment(fragment, fragmentHomeTag);
                    return true;
                }
                case R.id.live_nav_msg: {
                    toolbar.setTitle(getResources().getString(R.string.screen_title_live));
                    String fragmentLiveTag = "fragment_live_website";
                    fragment = fragmentManager.findFragmentByTag(fragmentLiveTag);
                    if (fragment == null) {
                        fragment = new UpdatesFragment();
                    }
                    switchFragment(fragment, fragmentLiveTag);
                    return true;
                }
                case R.id.saved_nav_msg: {
                    toolbar.setTitle(getResources().getString(R.string.screen_title_saved));
                    String fragmentSavedTag = "fragment_saved_jobs";
                    fragment = fragmentManager.findFragmentByTag(fragmentSavedTag);
                    if (fragment == null) {
                        fragment = new SavedJobsFragment();
                    }
                    switchFragment(fragment, fragmentSavedTag);
                    return true;
                }
                case R.id.more_nav_msg: {
                    toolbar.setTitle(getResources().getString(R.string.screen_title_more));
                    String fragmentMoreTag = "fragment_more_actions";
                    fragment = fragmentManager.findFragmentByTag(fragmentMoreTag);
                    if (fragment == null) {
                        fragment = new MoreFragment();
                    }
                    switchFragment(fragment, fragmentMoreTag);
                    return true;
                }
                // Unknown ids return false, so the navigation view keeps its current selection.
                default:
                    return false;
            }
        }
    };

    //Used to exit on second back button press
    boolean backPressedOnce = false;

    /**
     * Must run after setContentView because it looks up the toolbar in the inflated layout;
     * getSupportActionBar returns this toolbar only after setSupportActionBar has been called.
     */
    private void setupToolbar() {
        // Find the toolbar view inside the activity layout
        toolbar = findViewById(R.id.toolbar);
        // Sets the Toolbar to act as the ActionBar for this Activity window.
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.menu_home);
        // Set the Toolbar for status bar color
        HttpUtils.setStatusBarColor(this);
    }

    /**
     * The tag passed here is what later findFragmentByTag calls match on. Fragment equality is
     * identity, so only a different instance triggers a replace; currentFragment starts null, so
     * the first call always commits.
     */
    private void switchFragment(Fragment fragment, String tag) {
        if (!fragment.equals(currentFragment)) {
            fragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_container, fragment, tag)
                    .commit();
            currentFragment = fragment;
        }
    }

    /**
     * Called from compareVersions when the fetched version is higher than the installed one.
     */
    private void showFullScreenDialog() {
        ReviewDialogFragment dialog = new ReviewDialogFragment();
        dialog.show(getSupportFragmentManager().beginTransaction(), "FullScreenDialog");
    }

    @Override
    public void onBackPressed() {
        // On any tab but home, back switches to home; setSelectedItemId fires navigationListener,
        // which sets the title and swaps the fragment.
        if (bottomNavigation.getSelectedItemId() != R.id.home_nav_msg) {
            bottomNavigation.setSelectedItemId(R.id.home_nav_msg);
        } else {
            // On home, the first press only sets backPressedOnce and shows a toast, and the
            // runnable clears it after 2000 ms. Presses at 0 ms and 1500 ms exit; presses at 0 ms
            // and 2500 ms show the toast twice.
            if (backPressedOnce) {
                super.onBackPressed();
            } else {
                backPressedOnce = true;
                Toast.makeText(this, getResources().getString(R.string.toast_exit), Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Initialise shared preference
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        //Check current theme preference
        String currentTheme = preferences.getString(getString(R.string.pref_theme_key), getString(R.string.pref_theme_light_value));
        // Applied before setContentView so the chosen theme is in effect when the layout is
        // inflated.
        HttpUtils.applyTheme(this, currentTheme);

        setContentView(R.layout.activity_main);
        packageName = getApplicationContext().getPackageName();

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Must be set before the home fragment is switched in below and before the navigation
        // listener can fire, since both use it.
        fragmentManager = getSupportFragmentManager();

        setupToolbar();

        bottomNavigation = findViewById(R.id.bottom_nav);
        bottomNavigation.setOnItemSelectedListener(navigationListener);

        // The home tab is shown directly rather than through the navigation view. After recreation
        // the lookup returns the restored fragment, and because currentFragment is null again it
        // is committed anew.
        String fragmentHomeTag = "fragment_home";
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentHomeTag);
        if (fragment == null) {
            fragment = new TabsFragment();
        }
        switchFragment(fragment, fragmentHomeTag);

        //check for new app version availability
        new VersionCheckTask().execute();

        AppRater.showRateDialogIfNeeded(this);

        HttpUtils.initialize(this);

        //Firebase Cloud Messaging topic
        FirebaseMessaging.getInstance().subscribeToTopic("sjs");
        //Request for notification permission for Android 13 and above (Tiramisu)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The request goes out only when the permission is missing; request code 1 reaches
            // onRequestPermissionsResult, which does not check it.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Request the permission
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // If request is cancelled, the result arrays are empty.
        if (permissions.length > 0 && grantResults.length > 0) {
            // Only the first entry is examined, matching the single permission requested in
            // onCreate.
            Log.v(MainActivity.this.getClass().getSimpleName(), "Permission: " + permissions[0] + " was " + grantResults[0]);
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                HttpUtils.showSnackbar(findViewById(R.id.container), getString(R.string.granted_msg));
            } else {
                HttpUtils.showSnackbar(findViewById(R.id.container), getString(R.string.denied_msg));
            }
        } else {
            Log.w(MainActivity.this.getClass().getSimpleName(), "No permission results received");
        }
    }

    /**
     * Network work runs in doInBackground and results are passed through HttpUtils static fields,
     * not the return value; onPostExecute runs on the main thread, where opening a dialog is
     * allowed.
     */
    @SuppressLint("StaticFieldLeak")
    public class VersionCheckTask extends AsyncTask<String, String, JSONObject> {

        @SuppressLint("WrongThread")
        @Override
        protected JSONObject doInBackground(String... params) {
            try {
                // Hindi locale uses its own app page
                String current = Locale.getDefault().getISO3Language();
                String newURL = (current.equals("hin")) ? HttpUtils.appPageUrlHindi : HttpUtils.appPageUrl;
                //Jsoup library to get latest version from the app page
                Document doc = Jsoup.connect(newURL).get();
                // Uses the text of the seventh element with this class as the latest version. If
                // there are fewer such elements or the request fails, the catch leaves the
                // previous latestVersion unchanged.
                HttpUtils.latestVersion = doc.getElementsByClass("htlgb")
                        .get(6)
                        .text();
                // Update notes are the span text inside the second element with this class.
                HttpUtils.updateNotes = doc.getElementsByClass("DWPxHb")
                        .get(1)
                        .select("span")
                        .text();
            } catch (Exception e) {
                e.printStackTrace(); //Print exception
            }
            // Always empty; it only carries control to onPostExecute.
            return new JSONObject();
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {

            compareVersions(jsonObject);
            super.onPostExecute(jsonObject);

        }

        /**
         * Compares major, then minor, then patch and opens the dialog at the first part where the
         * fetched version is higher. For current 1.7.3 and latest 1.7.5, major and minor match and
         * 5 > 3 opens it; for latest 1.6.9, minor 6 < 7 stops without a dialog.
         */
        private void compareVersions(JSONObject jsonObject) {
            // Version format example: 1.7.3
            String[] priVa = appVersion.split("\\.");
            String[] secVa = HttpUtils.latestVersion.split("\\.");

            try {
                // Parts are compared as integers, so 1.10.0 counts as newer than 1.9.5. A missing
                // or non-numeric part throws, and the catch shows no dialog: latest 1.8 against
                // current 1.8.0 fails at index 2.
                if (Integer.parseInt(secVa[0]) > Integer.parseInt(priVa[0])) {
                    //If the major version number of query version is higher than the major version number of the current version, then query version is higher than current version.
                    showFullScreenDialog();
                } else if (Integer.parseInt(secVa[0]) == Integer.parseInt(priVa[0])) {
                    if (Integer.parseInt(secVa[1]) > Integer.parseInt(priVa[1])) {
                        //If the major version numbers are the same, a higher minor version number of query version means query version is higher.
                        showFullScreenDialog();
                    } else if (Integer.parseInt(secVa[1]) == Integer.parseInt(priVa[1])) {
                        if (Integer.parseInt(secVa[2]) > Integer.parseInt(priVa[2])) {
                            //If major and minor version numbers are the same, compare the patch version numbers.
                            //If the patch version number is higher, then query version is higher.
                            showFullScreenDialog();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
