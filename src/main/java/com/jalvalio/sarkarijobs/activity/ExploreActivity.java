/*
 * Lists the jobs found at a URL given by the caller and opens a detail screen for the one tapped.
 * onCreate reads the title and url extras, builds the list and asks the loader manager for a
 * JobListLoader made from that url. The result arrives in onLoadFinished, which copies it into the
 * jobs list that the adapter was built with and that the click handler reads from. An interstitial
 * ad is requested at start and, if it has loaded by then, shown when the user leaves with Back or
 * the toolbar arrow.
 */
package com.jalvalio.sarkarijobs.activity;

import app.rater.AppConstants;
import app.rater.HttpUtils;
import app.rater.ItemClickListener;
import adapter.JobAdapter2;
import loader.JobListLoader;
import model.JobItem;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvalio.sarkarijobs.R;

import java.util.ArrayList;
import java.util.List;

public class ExploreActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks {

    private Toolbar toolbar;
    private ActionBar actionBar;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private JobAdapter2 adapter;
    /**
     * This list is handed to the adapter. It is cleared and refilled in place and is only assigned
     * once, in setupRecyclerView, so the positions the click handler receives index the rows just
     * loaded.
     */
    private ArrayList<JobItem> jobs;
    private ProgressBar progressBar;
    /**
     * Null until an ad loads. It is set back to null after the ad is dismissed or fails to show,
     * so that ad is not shown again.
     */
    private InterstitialAd interstitialAd;

    /**
     * Both values come from the launching intent's extras. onCreate reads them before setupToolbar
     * uses title and before the loader is built from url.
     */
    private String title;
    private String url;

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setTitle(title);
        HttpUtils.setStatusBarColor(this);
    }

    private void setupRecyclerView() {
        jobs = new ArrayList<>();
        // A tap opens JobDetailsActivity with the tapped job's title and url as the "title" and
        // "url" extras, which that screen reads in its onCreate.
        adapter = new JobAdapter2(jobs, ExploreActivity.this, new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                JobItem currentJob = jobs.get(position);
                Intent intent = new Intent(ExploreActivity.this, JobDetailsActivity.class);
                intent.putExtra("title", currentJob.getTitle());
                intent.putExtra("url", currentJob.getUrl());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the ad only if one has finished loading; otherwise it just logs, and leaving the
     * screen goes ahead without an ad.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The callbacks are declared with raw types, so the result arrives as Object and is cast
        // here. This local variable shadows the jobs field.
        List<JobItem> jobs = (List<JobItem>) data;
        displayJobs(loader, jobs);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Drops the rows from the loader's previous result when that data is released.
        jobs.clear();
    }

    @Override
    public void onBackPressed() {
        // Starts the ad, if one is ready, before the default Back handling closes the screen.
        showInterstitialAd();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        String theme = sharedPref.getString(getString(R.string.pref_theme_key), getString(R.string.pref_theme_light));
        HttpUtils.applyTheme(this, theme);
        setContentView(R.layout.activity_explore);

        // These extras must be read after setContentView but before setupToolbar, which sets the
        // title, and before initLoader, whose onCreateLoader uses url.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");

        setupToolbar();
        recyclerView = findViewById(R.id.recycler_view);
        progressBar = findViewById(R.id.progress);
        // Fixed size tells RecyclerView that changes to the items do not change the size of the
        // list view itself.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        setupRecyclerView();
        String apId = getString(R.string.interstitial_ad_unit_id);
        loadInterstitialAd(apId);
        // initLoader reuses a loader already kept under CATEGORY_9, for example after rotation,
        // instead of fetching again; if there is none, it calls onCreateLoader.
        getSupportLoaderManager().initLoader(AppConstants.CATEGORY_9, null, this);
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        // Built from the url extra exactly as received, including when that extra is null.
        return new JobListLoader(this, url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void loadInterstitialAd(String unitId) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous. interstitialAd stays null until onAdLoaded runs, so a Back
        // press before then only logs.
        InterstitialAd.load(this, unitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("ExploreActivity", loadAdError.getMessage());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.i("ExploreActivity", "onAdLoaded");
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
        });
    }

    public void displayJobs(Loader loader, List data) {
        // The spinner is hidden even when the result is empty, which leaves an empty list.
        progressBar.setVisibility(View.GONE);
        jobs.clear();
        // Each item is copied into a new JobItem that holds only its title, description and url. A
        // single notifyDataSetChanged then redraws all rows.
        for (JobItem item: (List<JobItem>) data) {
            jobs.add(new JobItem(item.getTitle(), item.getDescription(), item.getUrl()));
        }
        adapter.notifyDataSetChanged();
    }

}
