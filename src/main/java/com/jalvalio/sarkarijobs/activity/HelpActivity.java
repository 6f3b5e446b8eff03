/*
 * Shows fixed help text on keeping notifications working on phones whose vendor power-saving modes
 * stop background apps. onCreate applies the saved theme, inflates the layout, sets up the toolbar
 * and then hands the htmlContent markup to a WebView. There is no network request or loader, so
 * the page is the same on every visit. The page can be pinch-zoomed, and the toolbar's back arrow
 * behaves like the Back key.
 */
package com.jalvalio.sarkarijobs.activity;

import app.rater.HttpUtils;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalvalio.sarkarijobs.R;

public class HelpActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ActionBar actionBar;

    /**
     * Help page markup kept inline as a Java string, not as a resource, and handed to the WebView
     * in onCreate. Literal angle brackets and ampersands in the text are written as &gt; and &amp;
     * so they render as text rather than markup. Edits must keep the string valid HTML.
     */
    String htmlContent = "<div >\n" +
            "\t<h2>How can I fix a notification issue on my Xiaomi/Huawei/Oppo/Vivo/Asus Phone?</h2>\n" +
            "\t<div >\n" +
            "          Mobile manufacturers often include a power-saving mode that kills applications maybe that's why you don't receive your push notification.\n" +
            "        </div>\n" +
            "\n" +
            "</div>\n" +
            "\n" +
            "<article>\n" +
            "<h2>What's happens?&nbsp;</h2>\n" +
            "<p>On Android, mobile manufacturers sometimes include a power-saving mode not provided by Google that kills applications when they are not being used (immediately after they close or after a few days of inactivity). This is the case for some Chinese manufacturers (ex: Huawei, Xiaomi, ZTE, Asus, etc.). On Android, it's the app that receives and displays the push. This approach prevents the display of notifications even if they are sent in high priority.</p>\n" +
            "<p>On the user side, it is possible to whitelist the app from the phone settings so that the manufacturer's utility no longer kills it.</p>\n" +
            "<h2>Sounds great, how to fix this? &nbsp;</h2>\n" +
            "\n" +
            "<h4>Xiaomi/MIUI</h4>\n" +
            "<p>On Xiaomi/MIUI, you are several ways to resolve this issue following this steps:</p>\n" +
            "<ol>\n" +
            "\t<li>Go to security &gt; Permissions &gt; Autostart &gt; select apps that should get notifications after reboot.</li>\n" +
            "\t<li>Go to settings &gt; Additional Settings &gt; Battery and Performance &gt; Manage apps' battery usage &gt; turn \"Power saving modes\" off.</li>\n" +
            "</ol>\n" +
            "<h4>Oppo&nbsp;</h4>\n" +
            "<p>On Oppo phones, you have several steps that can help you:</p>\n" +
            "<ol>\n" +
            "\t<li>Go to settings &gt; advanced settings &gt; battery manager &gt; protected apps, then find the app you don't want to be killed, and \"protect\" it.&nbsp;</li>\n" +
            "\t<li>Go to settings &gt; apps &gt; advanced &gt; ignore battery optimizations, then find the app and ignore it.</li>\n" +
            "\t<li>Go to settings &gt; notification panel &amp; status bar &gt; notification center, then find the app, then activate \"allow notifications\" and also \"priority display\".&nbsp;</li>\n" +
            "</ol>\n" +
            "<h4>Honor/Huawei</h4>\n" +
            "<p>On Honor phones, you have to follow several steps to whitelist the app :&nbsp;</p>\n" +
            "<ol>\n" +
            "\t<li>Go to Settings &gt; Advanced Settings &gt; Battery Manager &gt; Protected Applications, find your app and protect it.</li>\n" +
            "\t<li>Go to Settings &gt; Apps &gt; Advanced &gt; Ignore battery optimizations, find your app and ignore it</li>\n" +
            "\t<li>&nbsp;Go to Settings &gt; Notifications &gt; Notification Center, find your app and enable \"Allow notifications\" and \"Priority display.\"</li>\n" +
            "\t<li>Restart your phone</li>\n" +
            "</ol>\n" +
            "<h4>Sony and the STAMINA mode</h4>\n" +
            "<p>STAMINA mode allows you to block applications in the background when the phone is in standby mode. When STAMINA mode is activated, you can still receive phone calls, and text and multimedia messages.</p>\n" +
            "<p>Currently, STAMINA is available on Sony Xperia Z, Xperia Tablet Z, Xperia ZR, Xperia SP and the Xperia L.</p>\n" +
            "<p>You can set up an app list to allow some apps to keep running when your screen is inactive.&nbsp;</p>\n" +
            "<p>To select which applications to run in STAMINA mode:</p>\n" +
            "<ol>\n" +
            "\t<li>From your Home screen, tap the Application screen icon.</li>\n" +
            "\t<li>Find and tap Settings &gt; Power management, then tap STAMINA mode.</li>\n" +
            "\t<li>Make sure that the Extended standby feature is turned on, then tap Apps active in standby &gt; Add your applications.</li>\n" +
            "\t<li>Scroll left or right to view all applications and services, then mark the relevant checkboxes for the applications that you want to run.</li>\n" +
            "\t<li>When you're finished, tap Done.</li>\n" +
            "</ol>\n" +
            "\n" +
            "<p>\n" +
            "\t<b>One Plus 5</b>\n" +
            "</p>\n" +
            "<p>On \"One Plus\" you can follow this steps: \n" +
            "\t<br>Settings &gt; device &gt; battery optimization &gt; select app from list &gt; Optimize/Don\u2019t optimize.&nbsp;\n" +
            "\t</p>\n" +
            "\t<p>\n" +
            "\t\t<br>\n" +
            "\t\t</p>\n" +
            "\t</article>";

    /**
     * Must run after setContentView, because it finds the toolbar in the inflated layout.
     * getSupportActionBar only returns this toolbar's action bar after setSupportActionBar, so the
     * title is set after that call.
     */
    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.menu_help);
        HttpUtils.setStatusBarColor(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no theme is stored, the light theme is the default. It is applied ahead of
        // setContentView so the layout inflates under it.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        String theme = sharedPref.getString(getString(R.string.pref_theme_key), getString(R.string.pref_theme_light));
        HttpUtils.applyTheme(this, theme);
        // activity_help has to contain the toolbar and web_view ids that are looked up next; both
        // lookups depend on this call coming first.
        setContentView(R.layout.activity_help);
        setupToolbar();
        // The WebView is only reachable once the layout has been set, which is why this lookup
        // follows setContentView.
        final WebView webView= (WebView)findViewById(R.id.web_view);
        // Built-in zoom turns on pinch gestures, and the next line hides the on-screen zoom
        // buttons, so zooming works by gesture only.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // The markup is loaded straight from the string with no base URL, and the page has no
        // links or images that would need one. The charset in the MIME type marks the text as
        // UTF-8, which covers the curly apostrophe in the One Plus entry.
        webView.loadData(htmlContent, "text/html; charset=utf-8","UTF-8");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The toolbar's navigation arrow reports android.R.id.home. Routing it to
            // onBackPressed makes it close this screen just like the Back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                // Any other menu id is left to the superclass's default handling.
                return super.onOptionsItemSelected(item);
        }

    }

}
