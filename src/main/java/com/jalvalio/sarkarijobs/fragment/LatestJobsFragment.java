/*
 * Shows a searchable, pull-to-refresh list of the latest results, loaded by a JobsLoader from
 * AppConstants.LATEST_RESULT_URL under loader id AppConstants.CATEGORY_2. onCreateView sets up the
 * views and the main adapter over allJobs, then calls initLoader; onLoadFinished hands the data to
 * showJobs, which fills allJobs or picks an empty or no-internet message. Typing in the search bar
 * calls filterJobs, which attaches a separate adapter over filteredJobs until refreshJobs or
 * showJobs puts the main adapter back. A swipe calls refreshJobs, which starts a sync and restarts
 * the same loader id.
 */
package com.jalvalio.sarkarijobs.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.rater.AppConstants;
import app.rater.ItemClickListener;
import app.rater.NetworkUtils;
import loader.JobsLoader;
import com.jalvalio.sarkarijobs.R;
import com.jalvalio.sarkarijobs.activity.JobDetailsActivity;
import com.jalvalio.sarkarijobs.sync.JobSyncScheduler;
import adapter.JobAdapter2;
import model.JobItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A simple {@link Fragment} subclass. Implements the
 * {@link LoaderManager.LoaderCallbacks} interface for a loader that
 * delivers a list of {@link JobItem} objects.
 */
public class LatestJobsFragment extends Fragment implements LoaderManager.LoaderCallbacks, SearchView.OnQueryTextListener {
    /**
     * Backing list of the main adapter; cleared and refilled in place so the adapter's reference
     * stays valid.
     */
    private ArrayList<JobItem> allJobs;
    /**
     * Current search matches taken from allJobs; each filterJobs call replaces it, and the
     * filtered click listener reads it at click time.
     */
    private ArrayList<JobItem> filteredJobs;
    private JobAdapter2 adapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private RelativeLayout emptyLayout;
    private TextView emptyTitleView;
    private TextView emptyMessageView;
    private ImageView emptyImage;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;

    /*
    Updates errorView UI, in case there are no jobs to be displayed
    */
    private void showEmptyState() {
        // Used when the load returned nothing while the network is up; it fills the empty layout
        // that showNoInternet also uses.
        progressBar.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);

        emptyImage.setImageResource(R.drawable.ic_jobs);
        emptyTitleView.setText(R.string.empty_title_text);
        emptyMessageView.setText(R.string.empty_sub_title_text);
    }

    /*
    Shows no internet if Internet is not available.
    */
    private void showNoInternet() {
        // Chosen by showJobs over showEmptyState when no jobs arrived and NetworkUtils reports no
        // network.
        progressBar.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);

        emptyImage.setImageResource(R.drawable.ic_no_internet);
        emptyTitleView.setText(R.string.no_internet_title);
        emptyMessageView.setText(R.string.no_internet_message);
    }

    /*
    Show only matching jobs to search text
    */
    private void filterJobs(String filterText) {
        filteredJobs = new ArrayList<>();
        filteredJobs.clear();
        // Matches are case-insensitive substrings of the title in the default locale, e.g. "bank"
        // matches "State Bank Results"; an empty query keeps every job. Titles must be non-null.
        for (JobItem job : allJobs) {
            if (job.getTitle().toLowerCase(Locale.getDefault()).contains(filterText.toLowerCase())) {
                filteredJobs.add(job);
            }
        }

        // The filtered rows get an adapter of their own. The adapter field keeps allJobs, and
        // refreshJobs and showJobs attach it again.
        JobAdapter2 filteredAdapter = new JobAdapter2(filteredJobs, getContext(), new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Context context = getActivity();
                Intent jobDetailsIntent = new Intent(context, JobDetailsActivity.class);
                // The tapped position indexes the latest filteredJobs, which the currently
                // attached filtered adapter displays.
                JobItem item = filteredJobs.get(position);
                if (item != null) {
                    jobDetailsIntent.putExtra("url", item.getUrl());
                    jobDetailsIntent.putExtra("title", item.getTitle());
                }
                startActivity(jobDetailsIntent);
            }
        });
        recyclerView.setAdapter(filteredAdapter);
        // A new vertical LinearLayoutManager is set on every keystroke, replacing the one set in
        // onCreateView.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        filteredAdapter.updateList(filteredJobs);
    }

    /*
    Refresh all jobs
     */
    private void refreshJobs() {
        // Clears the rows and shows the empty list at once; attaching the main adapter again
        // undoes any active search filter.
        allJobs.clear();
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        emptyLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        // The sync runs next to the loader; restartLoader throws away the old result so
        // onCreateLoader creates a fresh JobsLoader.
        JobSyncScheduler.startSync(getContext());
        LoaderManager loaderManager = getLoaderManager();
        loaderManager.restartLoader(AppConstants.CATEGORY_2, null, this);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit is left to the SearchView, since each text change already filters.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Runs on every change, so clearing the query shows every job through the filtered
        // adapter.
        filterJobs(newText);
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.items_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setQueryHint(getResources().getString(R.string.search_bar_text));
        searchView.setOnQueryTextListener(this);
        // Shows the search field already expanded.
        searchView.setIconified(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_items, container, false);
        // Makes the fragment receive onCreateOptionsMenu, where the search listener is set.
        setHasOptionsMenu(true);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);

        // Find no jobs views
        emptyLayout = (RelativeLayout) view.findViewById(R.id.empty_layout);
        emptyImage = (ImageView) view.findViewById(R.id.empty_state_imageview);
        emptyTitleView = (TextView) view.findViewById(R.id.empty_title_text);
        emptyMessageView = (TextView) view.findViewById(R.id.empty_subtitle_text);

        // Find a reference to the {@link RecyclerView} in the layout
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        // RecyclerView may skip resizing itself when the adapter's data changes.
        recyclerView.setHasFixedSize(true);

        // Lay out the jobs in a vertical list
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        allJobs = new ArrayList<>();

        adapter = new JobAdapter2(allJobs, getContext(), new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Context context = getActivity();
                Intent jobDetailsIntent = new Intent(context, JobDetailsActivity.class);
                // Index into allJobs, valid while the main adapter, which shows exactly that list,
                // is attached.
                JobItem item = allJobs.get(position);
                if (item != null) {
                    jobDetailsIntent.putExtra("url", item.getUrl());
                    jobDetailsIntent.putExtra("title", item.getTitle());
                }
                startActivity(jobDetailsIntent);
            }
        });
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshJobs();
                // The spinner is stopped after a fixed 3000 ms, not when loading actually ends.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 3000);
            }
        });
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright), getResources().getColor(
                android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_red_light));

        // Get a reference to the LoaderManager, in order to interact with loaders.
        LoaderManager loaderManager = getLoaderManager();

        // Initialize the loader, with this fragment as its callbacks.
        loaderManager.initLoader(AppConstants.CATEGORY_2, null, this);

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_search) {
            // The search item's click is consumed; typing is handled by the SearchView.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reached from initLoader when the id has no loader yet and from restartLoader; id and args
     * are ignored, so every loader fetches LATEST_RESULT_URL.
     */
    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        // Create a new loader for the given URL
        return new JobsLoader(getContext(), AppConstants.LATEST_RESULT_URL);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The untyped result is cast to List; showJobs casts its elements to JobItem.
        showJobs(loader, (List) data);
    }

    public void showJobs(Loader loader, List data) {
        progressBar.setVisibility(View.GONE);
        // Hidden first so a successful load shows only the list; the else branch may show the
        // empty layout again.
        emptyLayout.setVisibility(View.GONE);

        allJobs.clear();
        // A finished load always displays the full list, replacing any filtered adapter.
        recyclerView.setAdapter(adapter);
        // If there is a valid list of {@link JobItem}s, then add them to the adapter's
        // data set. This will trigger the RecyclerView to update.
        if (data != null && !data.isEmpty()) {
            for (JobItem item : (List<JobItem>) data) {
                // Copies each row from its title, description and url into a new JobItem owned by
                // allJobs.
                JobItem newItem = new JobItem(item.getTitle(), item.getDescription(), item.getUrl());
                allJobs.add(newItem);
            }
            adapter.notifyDataSetChanged();
        } else {
            // Null or empty data picks the message by connectivity: offline gives the no-internet
            // layout, online the empty-results layout.
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                showNoInternet();
                adapter.notifyDataSetChanged();
            } else {
                showEmptyState();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Clears the rows taken from the reset loader's last result.
     */
    @Override
    public void onLoaderReset(Loader loader) {
        // Loader reset, so we can clear out our existing data.
        allJobs.clear();
    }
}
