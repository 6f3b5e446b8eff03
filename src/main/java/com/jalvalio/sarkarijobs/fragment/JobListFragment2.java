/*
 * Loads a list of jobs through a loader, shows them in a RecyclerView, and lets the user filter
 * them by title from a search view in the action bar. onCreateView builds the views and an adapter
 * over the shared jobs list, then starts the loader; onLoadFinished copies the results into jobs,
 * or shows a no-network or empty-list panel when nothing came back. Swipe-to-refresh calls
 * reloadJobs, which clears the list, starts a sync and restarts the same loader id. A search
 * submit swaps in a second adapter over filteredJobs, and the next reload or load result puts
 * jobAdapter back.
 */
package com.jalvalio.sarkarijobs.fragment;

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

import com.jalvalio.sarkarijobs.R;
import com.jalvalio.sarkarijobs.activity.JobDetailsActivity;
import com.jalvalio.sarkarijobs.sync.JobSyncScheduler;

import adapter.JobAdapter2;
import app.rater.AppConstants;
import app.rater.ItemClickListener;
import app.rater.NetworkUtils;
import loader.JobsLoader;
import model.JobItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class JobListFragment2 extends Fragment implements LoaderManager.LoaderCallbacks<List<JobItem>>, SearchView.OnQueryTextListener {

    /**
     * Backs jobAdapter and its click handler; it is cleared and refilled in place rather than
     * reassigned, so the adapter and handler keep reading the same instance.
     */
    private ArrayList<JobItem> jobs;
    private RecyclerView recyclerView;
    private RelativeLayout emptyLayout;
    private ImageView emptyIcon;
    private TextView emptyTitleView;
    private TextView emptyMessageView;
    private LinearLayoutManager layoutManager;
    private JobAdapter2 jobAdapter;
    private ProgressBar progressBar;
    /**
     * Replaced with a fresh list on every search submit, and null until the first search.
     */
    private ArrayList<JobItem> filteredJobs; // for retaining items for search

    private SwipeRefreshLayout swipeRefreshLayout;

    public JobListFragment2() {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_jobs_list, menu);
        // The action view is cast to the appcompat SearchView; with this fragment as its listener,
        // submitted queries reach onQueryTextSubmit.
        MenuItem searchItem = menu.findItem(R.id.action_search_job);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getResources().getString(R.string.search_for_jobs));
        searchView.setOnQueryTextListener(this);
        searchView.setIconified(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_job_list2, container, false);

        // Without this call onCreateOptionsMenu is not invoked, so the search view would never be
        // set up.
        setHasOptionsMenu(true);

        progressBar = rootView.findViewById(R.id.pb_loading_indicator);

        emptyLayout = (RelativeLayout) rootView.findViewById(R.id.rl_empty_view);
        emptyIcon = (ImageView) rootView.findViewById(R.id.iv_empty_logo);
        emptyTitleView = (TextView) rootView.findViewById(R.id.tv_empty_view_title_text);
        emptyMessageView = (TextView) rootView.findViewById(R.id.tv_empty_view_message_text);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.jobs_recycler_list);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        jobs = new ArrayList<>();
        // Positions index jobs, which matches only while jobAdapter is the attached adapter. A
        // null item still opens the details screen, just without the url and title extras.
        jobAdapter = new JobAdapter2(jobs, getContext(), new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), JobDetailsActivity.class);
                JobItem jobItem = jobs.get(position);
                if (jobItem != null) {
                    intent.putExtra("url", jobItem.getUrl());
                    intent.putExtra("title", jobItem.getTitle());
                }
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(jobAdapter);

        //swipeRefreshLayout
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadJobs();
                // The refresh spinner is stopped after a fixed 3000 ms whether or not the load has
                // finished; the progress bar that reloadJobs shows is hidden separately by
                // showJobs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 3000);
            }
        });
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright),
            getResources().getColor(android.R.color.holo_green_light),
            getResources().getColor(android.R.color.holo_red_light));
        // The same id is passed to restartLoader in reloadJobs, so a refresh replaces this loader
        // rather than adding a second one.
        getLoaderManager().initLoader(AppConstants.CATEGORY_5, null, this);

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_search_job) {
            // Returns true to consume the tap; the search itself is driven by the expanded action
            // view, not by this handler.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public Loader<List<JobItem>> onCreateLoader(int i, Bundle bundle) {
        // The id and bundle are ignored; every loader this fragment creates reads ANSWER_KEY_URL.
        return new JobsLoader(getContext(), AppConstants.ANSWER_KEY_URL);
    }

    @Override
    public void onLoadFinished(Loader<List<JobItem>> loader, List<JobItem> data) {
        showJobs(loader, data);
    }

    public void showJobs(Loader<List<JobItem>> loader, List<JobItem> data) {
        // Hide loading indicator because the data has been loaded
        progressBar.setVisibility(View.GONE);
        // Hide empty state view as it is not needed anymore.
        emptyLayout.setVisibility(View.GONE);

        // Clear the list of previous data
        jobs.clear();
        // Reattaching here replaces any filtered adapter left by a search, so fresh results are
        // always shown over the full list.
        recyclerView.setAdapter(jobAdapter);
        if (data != null && !data.isEmpty()) {
            for (JobItem n : data){
                // Each item is rebuilt from only its title, description and url, so jobs holds new
                // objects rather than the loader's own.
                JobItem jobItem = new JobItem(n.getTitle(), n.getDescription(), n.getUrl());
                jobs.add(jobItem);
            }
            jobAdapter.notifyDataSetChanged();

        } else {
            // No internet connection available.
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                showNetworkError();
                jobAdapter.notifyDataSetChanged();
            } else {
                showEmptyState();
                jobAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Shown when a load returns nothing while the network is available.
     */
    private void showEmptyState() {
        progressBar.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyIcon.setImageResource(R.drawable.emptyview_search);
        emptyTitleView.setText(R.string.empty_apps_list);
        emptyMessageView.setText(R.string.empty_job_list_message);
    }

    /**
     * Shown when a load returns nothing and NetworkUtils reports no network.
     */
    private void showNetworkError() {
        progressBar.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyIcon.setImageResource(R.drawable.ic_signal_wifi_off_red_24dp);
        emptyTitleView.setText(R.string.no_connection);
        emptyMessageView.setText(R.string.please_connect_internet);
    }

    /**
     * Empties the backing list when the loader's data is released.
     */
    @Override
    public void onLoaderReset(Loader<List<JobItem>> loader) {
        // Loader reset, so we can clear out our existing data.
        jobs.clear();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Filtering happens only on submit; typing alone changes nothing because onQueryTextChange
        // returns false.
        filterJobs(query);
        return true;
    }

    private void filterJobs(String text) {
        // clear filteredItems for retaining current search
        filteredJobs = new ArrayList<>();
        filteredJobs.clear();

        for (JobItem item : jobs) {
            // A case-insensitive substring match on the title: the query "Bank" matches the title
            // "SBI bank PO". An empty query matches every title, since any string contains "".
            if (item.getTitle().toLowerCase(Locale.getDefault()).contains(text.toLowerCase())) {
                // if contains text then add it in search result filteredItems ArrayList
                filteredJobs.add(item);
            }
        }
        // The new adapter's click handler indexes filteredJobs, so positions match the filtered
        // rows rather than the full list. jobAdapter keeps jobs, which a reload attaches again.
        JobAdapter2 filteredAdapter = new JobAdapter2(filteredJobs, getContext(), new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), JobDetailsActivity.class);
                JobItem jobItem = filteredJobs.get(position);
                if (jobItem != null) {
                    intent.putExtra("url", jobItem.getUrl());
                    intent.putExtra("title", jobItem.getTitle());
                }
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(filteredAdapter);
        // The new layout manager lists rows top to bottom and is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        filteredAdapter.updateList(filteredJobs);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves the change to the SearchView's default handling; no filtering is
        // done per keystroke.
        return false;
    }

    /**
     * Clearing and notifying first removes the old rows at once, and reattaching jobAdapter drops
     * any active search filter before new data arrives.
     */
    private void reloadJobs() {
        // first clear the list and refresh the adapter
        jobs.clear();
        jobAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(jobAdapter);
        // then start sync
        emptyLayout.setVisibility(View.GONE);
        // The progress bar stays visible until showJobs hides it when the restarted loader
        // delivers.
        progressBar.setVisibility(View.VISIBLE);
        // The sync is started before the loader is restarted; restartLoader discards the previous
        // loader and builds a new JobsLoader through onCreateLoader.
        JobSyncScheduler.startSync(getContext());
        getLoaderManager().restartLoader(AppConstants.CATEGORY_5,null, this);
    }
}
