package com.jalvalio.sarkarijobs.activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.app.LoaderManager;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvalio.sarkarijobs.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import loader.JobDetailLoader;
import model.JobItem;
import app.rater.AppConstants;
import app.rater.HttpUtils;
import app.rater.NetworkUtils;

public class NotificationActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<String> {

    private ActionBar actionBar;
    private Toolbar toolbar;
    private WebView webView;
    private ProgressBar progressBar;
    private RelativeLayout errorLayout;
    private ImageView errorImage;
    private TextView errorTitle;
    private TextView errorMessage;
    private Button actionButton;
    private FloatingActionButton shareButton;
    private String pageUrl, fallbackUrl = AppConstants.ROJGAR_RESULT_URL, pageTitle;
    private InterstitialAd interstitialAd;
    private int actionClickCount = 0;
    boolean linkOpenReady = false;

    private void saveJob() {
        //Initialize the conversion utilities
        Type listOfJobObject = new TypeToken<List<JobItem>>() {
        }.getType();
        SharedPreferences shPre = getSharedPreferences("saved_jobs", MODE_PRIVATE);
        String obj = shPre.getString("JobsList", ""); //Read saved from preference
        Gson jsonObj = new Gson(); //Initialize GSon for conversion
        ArrayList<JobItem> savedJobsList = jsonObj.fromJson(obj, listOfJobObject); //convert json to object
        if (savedJobsList != null) {
            boolean saved = false;
            for (int i = 0; i < savedJobsList.size(); i++) {
                if (savedJobsList.get(i).getUrl().equals(pageUrl)) {
                    saved = true;
                    break;
                }
            }
            if (!saved) {
                JobItem jobObject = new JobItem(pageTitle, "", pageUrl); //create job object
                savedJobsList.add(jobObject); //add job object
                String jobsJson = jsonObj.toJson(savedJobsList, listOfJobObject); //Convert list of JobObjects to Json String
                SharedPreferences.Editor editor = shPre.edit();
                editor.putString("JobsList", jobsJson);
                editor.apply();
                Toast.makeText(getApplicationContext(), getString(R.string.job_saved), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.saved_already), Toast.LENGTH_SHORT).show();
            }
        } else {
            List<JobItem> jobObjects = new ArrayList<>();
            JobItem jobObject = new JobItem(pageTitle, "", pageUrl); //create job object
            jobObjects.add(jobObject);
            String jobsJson = jsonObj.toJson(jobObjects, listOfJobObject); //Convert list of JobObjects to Json String
            SharedPreferences.Editor editor = shPre.edit();
            editor.putString("JobsList", jobsJson);
            editor.apply();
            Toast.makeText(getApplicationContext(), getString(R.string.job_saved), Toast.LENGTH_SHORT).show();
        }
    }

    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(NotificationActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    private void showContent() {
        progressBar.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        errorImage.setImageResource(R.drawable.ic_web);
        errorTitle.setText(R.string.retry_title);
        errorMessage.setText(R.string.retry_summary);
    }

    private void showError() {
        progressBar.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        errorImage.setImageResource(R.drawable.ic_cloud_off_black_24px);
        errorTitle.setText(R.string.error_title);
        errorMessage.setText(R.string.error_summary);
    }

    private void setupToolbar() {
        // Find the toolbar view inside the activity layout
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // Sets the Toolbar to act as the ActionBar for this Activity window.
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.screen_title_notification);
        // Set the Toolbar for status bar color
        HttpUtils.setStatusBarColor(this);
    }

    private void loadPageData() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Otherwise, hide the error layout and show the progress bar
            errorLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            // Get a reference to the LoaderManager, in order to interact with loaders.
            LoaderManager loaderManager = getLoaderManager();
            // Restart the loader; this activity receives the LoaderCallbacks.
            loaderManager.restartLoader(AppConstants.LOADER_ID, null, this);
        } else {
            showError();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        showInterstitialAd();
        startActivity(intent);
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Initialise shared preference
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        //Check current theme preference
        String currentTheme = preferences.getString(getString(R.string.pref_theme_key), getString(R.string.pref_theme_light_value));
        HttpUtils.applyTheme(this, currentTheme);

        setContentView(R.layout.activity_notification);
        setupToolbar();
        Intent intent = getIntent();
        pageUrl = intent.getStringExtra("url");
        fallbackUrl = pageUrl;
        pageTitle = intent.getStringExtra("title");
        onNewIntent(getIntent());

        // Load a new interstitial ad instance
        loadInterstitialAd(getString(R.string.UnitId));

        webView = findViewById(R.id.notification_post);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        progressBar = findViewById(R.id.spinner);

        errorLayout = findViewById(R.id.error_layout);
        errorImage = findViewById(R.id.error_image);
        errorTitle = findViewById(R.id.error_title);
        errorMessage = findViewById(R.id.error_message);

        actionButton = findViewById(R.id.button);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionClickCount < 1) { // if reload clicked
                    loadPageData();
                } else if (!linkOpenReady) { //if opening link clicked
                    actionButton.setText(R.string.link);
                    linkOpenReady = true;
                    return;
                }
                if (linkOpenReady) {
                    Intent i = null;
                    try {
                        if (fallbackUrl != null) {
                            i = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl));
                        }
                        startActivity(i);
                    } catch (Exception e) {
                        i = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.ROJGAR_RESULT_URL));
                        startActivity(i);
                    }
                }
                actionClickCount++;
            }
        });

        shareButton = findViewById(R.id.fab);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpUtils.shareJob(NotificationActivity.this, HttpUtils.appPageUrl, pageTitle);
            }
        });

        // Check the state of the network connectivity
        boolean isConnected = NetworkUtils.isNetworkAvailable(this);

        if (isConnected) {
            // Get a reference to the LoaderManager, in order to interact with loaders.
            LoaderManager loaderManager = getLoaderManager();

            // Initialize the loader; this activity receives the LoaderCallbacks.
            loaderManager.initLoader(AppConstants.LOADER_ID, null, this);
        } else {
            showError();
        }
    }

    @Override
    public Loader<String> onCreateLoader(int id, Bundle args) {
        // Create a new loader for the given URL
        return new JobDetailLoader(this, pageUrl);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.notification_menu, menu);
        return true;
    }

    @Override
    public void onLoaderReset(Loader<String> loader) {
        // Loader reset, so we can clear out our existing data.
        webView.loadUrl("about:blank");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();
        String data = intent.getDataString();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            pageUrl = data;
            fallbackUrl = data;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle presses on the action bar items
        switch (item.getItemId()) {
            case R.id.action_download:
                try {
                    Intent i = null;
                    if (fallbackUrl != null) {
                        i = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl));
                    }
                    startActivity(i);
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.ROJGAR_RESULT_URL)));
                }
                return true;
            case R.id.action_save_job:
                saveJob();
                return true;
            case android.R.id.home:
                // app icon in action bar clicked; go home
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void loadInterstitialAd(String ADUNIT) {
        InterstitialAd.load(this, ADUNIT, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                Log.i("NotificationActivity", loadAdError.getMessage());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAdLocal) {
                interstitialAd = interstitialAdLocal;
                Log.i("NotificationActivity", "onAdLoaded");
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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
        });

    }

    @Override
    public void onLoadFinished(Loader<String> loader, String html) {
        // Hide loading indicator because the data has been loaded
        progressBar.setVisibility(View.GONE);
        showContent();
        webView.loadUrl("about:blank");
        // If the page was loaded, show it in the WebView.
        if (html != null) {
            errorLayout.setVisibility(View.GONE);
            webView.loadDataWithBaseURL("", html, "text/html; charset=utf-8", "UTF-8", null);
        }
    }
}
