/*
 * Shows one job's page. A JobDetailLoader fetches HTML for jobUrl and onLoadFinished renders it in
 * a WebView, while a message panel covers the loading, no-network and no-content states. jobUrl
 * normally comes from the "url" extra but is replaced by the data URI when the screen is opened
 * with ACTION_VIEW. The options menu toggles a favourites row keyed by job_url in a content
 * provider and opens linkUrl in a browser. The panel's action button first retries the load, then
 * needs a confirming tap before it opens that link.
 */
package com.jalvalio.sarkarijobs.activity;

import app.rater.AppConstants;
import app.rater.HttpUtils;
import app.rater.NetworkUtils;
import loader.JobDetailLoader;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.jalvalio.sarkarijobs.R;
import com.jalvalio.sarkarijobs.favdata.FavContract.FavColumns;

import android.app.LoaderManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class JobDetailsActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<String> {

    private Toolbar toolbar;
    private ActionBar actionBar;
    private ImageView iconView;
    private TextView messageView;
    private TextView detailView;
    private Button actionButton;
    private RelativeLayout contentLayout;
    private ProgressBar loadingBar;
    private FloatingActionButton shareButton;
    private InterstitialAd interstitialAd;

    private String jobTitle;
    private String jobUrl;
    private MenuItem favoriteItem;
    /**
     * Starts as ROJGAR_RESULT_URL, but onCreate overwrites it with the "url" extra, which may be
     * null. Unlike jobUrl, it is never replaced by an ACTION_VIEW data URI.
     */
    private String linkUrl = AppConstants.ROJGAR_RESULT_URL;
    private WebView webView;
    /**
     * clickCount and confirmed drive the action button: the first click reloads, the second
     * changes the label to OK, and each later click opens linkUrl.
     */
    private int clickCount = 0;
    /**
     * Shared by toggleFavorite and onCreateOptionsMenu; each query's cursor is closed at the end
     * of the method that opened it.
     */
    Cursor cursor;
    boolean confirmed = false;

    /**
     * With a network, this hides the panel and shows the spinner until onLoadFinished.
     * restartLoader discards any earlier loader under this id and calls onCreateLoader again, so
     * the current jobUrl is fetched even if a result was already delivered.
     */
    private void loadJob() {
        if (NetworkUtils.isNetworkAvailable(JobDetailsActivity.this)) {
            contentLayout.setVisibility(View.GONE);
            loadingBar.setVisibility(View.VISIBLE);
            getLoaderManager().restartLoader(AppConstants.CATEGORY_6, null, this);
        } else {
            showNoNetwork();
        }
    }

    /**
     * Columns of the favourites table. Rows are matched by job_url only.
     */
    String[] projection = {"job_name", "job_url", "flag"};
    private void toggleFavorite() {
        // A row counts as a favourite if any row has this job_url. With no match the job is
        // inserted; otherwise removeFavorite deletes with the same job_url selection.
        cursor = getContentResolver().query(FavColumns.FAVOURITES_URI, projection, "job_url=?", new String[]{jobUrl}, null);
        if (cursor.getCount() == 0) {
            addFavorite(jobTitle, jobUrl);
            Toast.makeText(this, getString(R.string.msg_add_favourite), Toast.LENGTH_SHORT).show();
        }
        else {
            removeFavorite(jobUrl);
            Toast.makeText(this, getString(R.string.msg_remove_favourite), Toast.LENGTH_SHORT).show();
        }
        cursor.close();
        // invalidateOptionsMenu makes the system call onCreateOptionsMenu again, which queries
        // again and swaps the star icon to match.
        invalidateOptionsMenu();
    }

    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * Panel state after a load finishes, showing a book icon and a read-the-job message.
     * onLoadFinished hides the panel again if HTML arrived.
     */
    private void showContent() {
        loadingBar.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        iconView.setImageResource(R.drawable.ic_book);
        messageView.setText(R.string.text_job_read);
        detailView.setText(R.string.msg_read_job);
    }

    /**
     * The panel state for no connection; onCreate also shows it when it finds no network, and then
     * no loader is started.
     */
    private void showNoNetwork() {
        loadingBar.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        iconView.setImageResource(R.drawable.ic_no_network);
        messageView.setText(R.string.text_network_missing);
        detailView.setText(R.string.msg_no_network);
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.tab_job_details);
        HttpUtils.setStatusBarColor(this);
    }

    /**
     * Uses the same job_url selection that toggleFavorite and onCreateOptionsMenu query with.
     */
    public void removeFavorite(String jobUrl) {
        Uri uri = FavColumns.FAVOURITES_URI;
        getContentResolver().delete(uri, "job_url = ?", new String[] {jobUrl});
    }

    @Override
    public void onBackPressed() {
        // Starts the ad, if one is ready, and then lets the default Back handling close the
        // screen.
        showInterstitialAd();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        String theme = sharedPref.getString(getString(R.string.pref_theme_key), getString(R.string.pref_theme_light));
        HttpUtils.applyTheme(this, theme);
        setContentView(R.layout.activity_detail);
        setupToolbar();

        Intent intent = getIntent();
        // Both fields start from the "url" extra. Only jobUrl can be replaced by the onNewIntent
        // call below.
        linkUrl = jobUrl = intent.getStringExtra("url");
        jobTitle = intent.getStringExtra("title");

        // Reuses onNewIntent's parsing for the launching intent. With ACTION_VIEW and a data URI,
        // jobUrl becomes that URI's string.
        onNewIntent(getIntent());

        String apId = getString(R.string.interstitial_ad_unit_id);
        loadInterstitialAd(apId);

        webView = (WebView) findViewById(R.id.detail_web_view);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // The panel and spinner are looked up before the network check at the end of onCreate,
        // which may call showNoNetwork.
        contentLayout = findViewById(R.id.error_layout);
        iconView = findViewById(R.id.icon);
        messageView = findViewById(R.id.message);
        detailView = findViewById(R.id.message_detail);
        loadingBar = findViewById(R.id.detail_progress);
        actionButton = (Button) findViewById(R.id.action_button);
        actionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Trace from a fresh screen: click 1 (clickCount 0) calls loadJob and, since
                // confirmed is false, opens nothing. Click 2 (clickCount 1) sets the label to OK,
                // sets confirmed and returns before the increment. Click 3 and every later click
                // skip both branches above and open linkUrl.
                if (clickCount < 1) {
                    loadJob();
                } else {
                    if (!confirmed) {
                        actionButton.setText(R.string.title_ok);
                        confirmed = true;
                        return;
                    }
                }
                if (confirmed) {
                    try {
                        // If starting the view intent throws, for example because no app can open
                        // the link, the fixed ROJGAR_RESULT_URL is opened instead.
                        Intent browser = null;
                        if (linkUrl != null) {
                            browser = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
                        }
                        startActivity(browser);
                    } catch (Exception e) {
                        Intent upgradeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.ROJGAR_RESULT_URL));
                        startActivity(upgradeIntent);
                    }
                }
                clickCount++;
            }
        });
        shareButton = findViewById(R.id.fab_share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpUtils.shareJob(JobDetailsActivity.this, HttpUtils.SHARE_TEXT, jobTitle);
            }
        });
        // The first load uses initLoader from the framework LoaderManager, which reuses a loader
        // already kept under CATEGORY_6 instead of fetching again. loadJob uses restartLoader to
        // force a fresh fetch.
        if (NetworkUtils.isNetworkAvailable(JobDetailsActivity.this)) {
            getLoaderManager().initLoader(AppConstants.CATEGORY_6, null, this);
        } else {
            showNoNetwork();
        }
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        // Reads jobUrl when the loader is built, so a change made by onNewIntent takes effect at
        // the next restartLoader.
        return new JobDetailLoader(this, jobUrl);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_details, menu);
        favoriteItem = menu.findItem(R.id.action_favourite);
        // Queries again on every menu build, so the icon follows the provider's current state: an
        // outline star when there is no row, a filled star otherwise.
        cursor = getContentResolver().query(FavColumns.FAVOURITES_URI, projection, "job_url=?", new String[]{jobUrl}, null);
        if (cursor.getCount() == 0) {
            favoriteItem.setIcon(R.drawable.ic_star);
        } else {
            favoriteItem.setIcon(R.drawable.ic_star_fill);
        }
        cursor.close();
        return true;
    }

    @Override
    public void onLoaderReset(Loader<String> loader) {
        // Blanks the page when the loader's data is released, so stale HTML does not stay visible.
        webView.loadUrl("about:blank");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();
        String data = intent.getDataString();
        // Only a view intent that carries a data URI changes the job. Any other intent keeps the
        // URL from the "url" extra, and linkUrl and jobTitle never change here.
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            jobUrl = data;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_link:
                try {
                    Intent browser = null;
                    if (linkUrl != null) {
                        // The same open-with-fallback as the action button's last step, but it
                        // opens straight away without the confirming taps.
                        browser = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
                    }
                    startActivity(browser);
                } catch (Exception e) {
                    Intent upgradeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.ROJGAR_RESULT_URL));
                    startActivity(upgradeIntent);
                }
                return true;
            case R.id.action_favourite:
                toggleFavorite();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Inserts one row with flag 1. toggleFavorite calls this only after its query finds no row for
     * jobUrl.
     */
    public void addFavorite(String jobTitle, String jobUrl) {
        ContentValues values = new ContentValues();
        values.put("job_name", jobTitle);
        values.put("job_url", jobUrl);
        values.put("flag", 1);
        getContentResolver().insert(FavColumns.FAVOURITES_URI, values);
    }

    public void loadInterstitialAd(String unitId) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,unitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        interstitialAd = ad;
                        Log.i("JobDetailsActivity", "onAdLoaded");
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves interstitialAd null, so Back then proceeds without
                        // an ad.
                        Log.i("JobDetailsActivity", loadAdError.getMessage());
                        interstitialAd = null;
                    }
                });
    }

    @Override
    public void onLoadFinished(Loader<String> loader, String data) {
        // The spinner is hidden, the panel is reset to its book message and the page is blanked.
        // Trace: null data leaves that panel showing, while non-null HTML hides it and fills the
        // WebView.
        loadingBar.setVisibility(View.GONE);
        showContent();
        webView.loadUrl("about:blank");
        if (data != null) {
            contentLayout.setVisibility(View.GONE);
            // The HTML is loaded with an empty base URL and a null history URL.
            webView.loadDataWithBaseURL("", data, "text/html; charset=utf-8", "UTF-8", null);
        }
    }
}
