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

import androidx.annotation.NonNull;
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
import loader.JobsLoader;
import model.JobItem;
import app.rater.AppConstants;
import app.rater.ItemClickListener;
import app.rater.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Loads a job list from AppConstants.SYLLABUS_URL through JobsLoader, under loader id
 * AppConstants.CATEGORY_4. Searching filters that list by title, and only when a query is
 * submitted.
 */
public class SearchJobsFragment extends Fragment implements
        LoaderManager.LoaderCallbacks<List<JobItem>>,
        SearchView.OnQueryTextListener  {

    private ArrayList<JobItem> allJobs;

    private ArrayList<JobItem> filteredJobs;
    private RecyclerView recyclerView;
    private JobAdapter2 adapter;
    private LinearLayoutManager layoutManager;

    private ProgressBar progressBar;

    private RelativeLayout emptyLayout;
    private ImageView emptyImage;
    private TextView emptyTitle;
    private TextView emptyMessage;


    private SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);

        MenuItem search = menu.findItem(R.id.pass);
        SearchView searchView = (SearchView) search.getActionView();
        searchView.setQueryHint(getResources().getString(R.string.question_hint));
        searchView.setOnQueryTextListener(this);
        // Opens the search field already expanded instead of as an icon.
        searchView.setIconified(false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.list_item_search_jobs, container, false);

        setHasOptionsMenu(true);

        progressBar = v.findViewById(R.id.progressBar);

        emptyLayout = v.findViewById(R.id.empty_layout);
        emptyImage = v.findViewById(R.id.empty_image);
        emptyTitle = v.findViewById(R.id.empty_title);
        emptyMessage = v.findViewById(R.id.empty_message);


        // Lookup the recyclerview in activity layout
        recyclerView = v.findViewById(R.id.recyclerView);

        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Holds the full loaded list. filterJobs builds a separate list from it and never changes
        // this one.
        allJobs = new ArrayList<>();

        // Create adapter
        adapter = new JobAdapter2(allJobs, getContext(), new ItemClickListener() {
            // Looks the item up in allJobs, so positions only line up while this unfiltered
            // adapter is attached.
            @Override
            public void onItemClick(View view, int position) {
                Intent i = new Intent(getActivity(), JobDetailsActivity.class);
                // Pass the clicked job's data to the details screen
                JobItem pastJob = allJobs.get(position);
                if (pastJob != null) {
                    i.putExtra("url", pastJob.getUrl());
                    i.putExtra("title", pastJob.getTitle());// Jobname
                }
                startActivity(i);
            }
        });

        // Attach the adapter to the recyclerview to populate items
        recyclerView.setAdapter(adapter);

        // Implementing SwipeRefreshLayout
        swipeRefresh = v.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                /*
                 * This method is called when the user starts a "swipe to refresh" gesture
                 */
                reloadJobs();

                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        /*
                         * We shall just cancel the update when we finish updating.
                         */
                        swipeRefresh.setRefreshing(false);

                    }
                }, 3000);
            }
        });
        // Use contrasting colors to make it clear that the refresh is taking place
        swipeRefresh.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_red_light));

        // Assign a new loader, or reconnect to an existing one.
        getLoaderManager().initLoader(AppConstants.CATEGORY_4, null, this);

        return v;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        //noinspection SimplifiableIfStatement
        if (item.getItemId() == R.id.pass) {
            // Consumes the search item click so that only the action view reacts to it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @NonNull
    @Override
    public Loader<List<JobItem>> onCreateLoader(int i, Bundle bundle) {
        // The id is ignored. Every loader created here fetches the same URL.
        return new JobsLoader(getContext(), AppConstants.SYLLABUS_URL);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<List<JobItem>> loader, List<JobItem> jobsList) {

        showLoadedJobs(loader, jobsList);

    }

    public void showLoadedJobs(Loader<List<JobItem>> loader, List<JobItem> jobsList) {

        progressBar.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        // The list is cleared first so a reload never adds to old results. Each entry is rebuilt
        // as a new JobItem from its title, description and URL.
        allJobs.clear();
        recyclerView.setAdapter(adapter);

        if (jobsList != null && !jobsList.isEmpty()) {
            for (JobItem item : jobsList) {
                allJobs.add(new JobItem(item.getTitle(), item.getDescription(), item.getUrl()));
            }
            adapter.notifyDataSetChanged();
        } else {
            // A null or empty result shows "no connection" when the device is offline, and "no
            // jobs found" otherwise.
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                showNoConnection();
                adapter.notifyDataSetChanged();
            } else {
                showNoResults();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<List<JobItem>> loader) {
        // Loader reset, so we can clear out our existing data.
        allJobs.clear();
    }

    // send empty view when jobs list is empty
    private void showNoResults() {
        progressBar.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.ic_no_jobs);
        emptyTitle.setText(R.string.no_jobs_found);
        emptyMessage.setText(R.string.no_searches);
    }

    // send empty view when no internet connection
    private void showNoConnection() {
        progressBar.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.error_icon);
        emptyTitle.setText(R.string.no_connection);
        emptyMessage.setText(R.string.no_images);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning true marks the query as handled, so the SearchView takes no default action.
        filterJobs(query);
        return true;
    }

    /**
     * Matching ignores case and uses the default locale on both sides. For example, "bank" matches
     * "State BANK Recruitment". An empty query matches every title. The filtered rows get an
     * adapter of their own; the adapter field keeps allJobs, which a reload attaches again.
     */
    private void filterJobs(String query) {

        filteredJobs = new ArrayList<>();
        filteredJobs.clear();

        for (JobItem nature: allJobs) {
            //We use a lower case in order to match both input lower case letters and upper case
            if (nature.getTitle().toLowerCase(Locale.getDefault()).contains(query.toLowerCase())) {
                filteredJobs.add(nature);
            }
        }
        // Create a new adapter for the filtered items
        JobAdapter2 filteredAdapter = new JobAdapter2(filteredJobs, getContext(), new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent i = new Intent(getActivity(), JobDetailsActivity.class);
                // Pass the clicked job's data to the details screen
                JobItem pastJob = filteredJobs.get(position);
                if (pastJob != null) {
                    i.putExtra("url", pastJob.getUrl());
                    i.putExtra("title", pastJob.getTitle());// Jobname
                }
                startActivity(i);
            }
        });
        recyclerView.setAdapter(filteredAdapter);
        // A new vertical layout manager is installed together with the filtered adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        filteredAdapter.updateList(filteredJobs);

    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returns false so typing does nothing. Filtering happens only in onQueryTextSubmit.
        return false;
    }

    /**
     * Empties the list, shows the spinner, starts a sync, then queries again. showLoadedJobs hides
     * the spinner when the loader returns.
     */
    private void reloadJobs() {
        // Clear the list
        allJobs.clear();
        // update the adapter and notify data set changed
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        // clear empty view if appears
        emptyLayout.setVisibility(View.GONE);
        // show loading indicator view
        progressBar.setVisibility(View.VISIBLE);
        // Start the scheduler to sync jobs list
        JobSyncScheduler.startSync(getContext());
        // restart the loader to requery the API
        getLoaderManager().restartLoader(AppConstants.CATEGORY_4, null, this);
    }

}
