/*
 * Shows a list of jobs fetched from the address passed in the launching intent, under a toolbar
 * titled with the intent's title. onCreate reads both extras, builds the toolbar, views and
 * adapter, then starts a JobsLoader. Its result arrives in onJobsLoaded, which refills the one
 * jobs list that both the adapter and the tap handler read. Tapping a row opens JobDetailsActivity
 * with that row's title and address. When nothing loads, the panel shows an offline or an empty
 * message depending on network availability.
 */
package com.jalvalio.sarkarijobs.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvalio.sarkarijobs.R;

import java.util.ArrayList;
import java.util.List;

import adapter.JobAdapter2;
import loader.JobsLoader;
import model.JobItem;
import app.rater.HttpUtils;
import app.rater.ItemClickListener;
import app.rater.NetworkUtils;

public class ViewMoreActivity extends AppCompatActivity
        implements LoaderManager.LoaderCallbacks {

    /**
     * Backing list shared by the adapter and the row-tap handler. It is created once in onCreate
     * and afterwards only cleared and refilled, so the adapter keeps pointing at the same object.
     */
    ArrayList<JobItem> jobs;
    JobAdapter2 adapter;
    String jobTitle;
    String jobUrl;
    ProgressBar progressBar;
    private RelativeLayout errorLayout;
    private ImageView errorImage;
    private TextView errorTitle;
    private TextView errorMessage;
    private Toolbar toolbar;
    private ActionBar actionBar;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;

    /**
     * Swaps the spinner for the message panel with the no-results image and texts;
     * showOfflineState below does the same with the offline resources.
     */
    private void showEmptyState() {
        progressBar.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        errorImage.setImageResource(R.drawable.empty_search);
        errorTitle.setText(R.string.empty_title);
        errorMessage.setText(R.string.empty_subtitle);
    }

    private void showOfflineState() {
        progressBar.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        errorImage.setImageResource(R.drawable.ic_offline);
        errorTitle.setText(R.string.offline_title);
        errorMessage.setText(R.string.offline_subtitle);
    }

    /**
     * Needs setContentView and jobTitle to be set first, since it looks up the toolbar view and
     * shows the title. The back-arrow icon is set on the toolbar before the toolbar becomes the
     * support action bar.
     */
    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow_white);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setTitle(jobTitle);
        HttpUtils.setStatusBarColor(this);
    }

    /**
     * The listener looks rows up in jobs by adapter position, so it stays correct only while the
     * adapter shows that same list.
     */
    private void setupAdapter() {
        adapter = new JobAdapter2(jobs, this, new ItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                JobItem job = jobs.get(position);
                Intent intent = new Intent(ViewMoreActivity.this, JobDetailsActivity.class);
                intent.putExtra("title", job.getTitle());
                intent.putExtra("url", job.getUrl());
                ViewMoreActivity.this.startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Makes the toolbar's back arrow act like the system Back button; returning true reports the
     * navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored theme key falls back to the midnight entry when unset. It is passed to
        // HttpUtils.applyTheme before setContentView inflates the layout.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String theme = prefs.getString(getString(R.string.settings_theme_key), getString(R.string.settings_theme_midnight));
        HttpUtils.applyTheme(this, theme);
        setContentView(R.layout.activity_view_more);
        Intent intent = getIntent();
        // Both extras come back null when the starter omits them; jobUrl goes unchanged to the
        // loader.
        jobTitle = intent.getStringExtra("title");
        jobUrl = intent.getStringExtra("url");

        setupToolbar();

        progressBar = findViewById(R.id.progressIndicator);
        errorLayout = findViewById(R.id.emptyLayout);
        errorImage = findViewById(R.id.emptyImage);
        errorTitle = findViewById(R.id.emptyTitle);
        errorMessage = findViewById(R.id.emptyMessage);

        jobs = new ArrayList<>();

        recyclerView = findViewById(R.id.viewMoreList);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Order matters here: the adapter needs jobs and recyclerView to exist, and initLoader
        // comes last because its callbacks touch the progress bar, panel views and adapter. Loader
        // ID 55 identifies this loader to the LoaderManager, which reuses an existing loader with
        // that ID instead of calling onCreateLoader again.
        setupAdapter();
        getSupportLoaderManager().initLoader(55, null, this);
    }

    @NonNull
    @Override
    public Loader onCreateLoader(int i, @Nullable Bundle bundle) {
        return new JobsLoader(this, jobUrl);
    }

    @Override
    public void onLoadFinished(@NonNull Loader loader, Object data) {
        // The raw LoaderCallbacks hands over Object; the cast assumes JobsLoader delivers a List
        // of JobItem.
        onJobsLoaded(loader, (List<JobItem>) data);
    }

    public void onJobsLoaded(@NonNull Loader loader, List<JobItem> data) {
        progressBar.setVisibility(View.GONE);
        jobs.clear();

        if (data != null && !data.isEmpty()) {
            for (JobItem item : data) {
                // Each item is copied with an empty description, so this screen keeps only the
                // title and address.
                jobs.add(new JobItem(item.getTitle(), "", item.getUrl()));
            }
            adapter.notifyDataSetChanged();
        } else if (!NetworkUtils.isNetworkAvailable(this)) {
            // Reached for a null or empty result when no network is available; with a network the
            // empty panel is shown instead.
            showOfflineState();
            adapter.notifyDataSetChanged();
        } else {
            showEmptyState();
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader loader) {
        // Only the list is cleared here; the adapter is not notified.
        jobs.clear();
    }
}
