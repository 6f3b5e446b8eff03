/*
 * Lists jobs fetched from AppConstants.ADMISSION_URL, with a search box that filters them by
 * title. onCreateView wires up the views and the main adapter over allJobs, then starts the loader
 * under ID CATEGORY_3. onJobsLoaded either refills allJobs or shows an offline or empty panel.
 * Typing in the search box swaps in a separate adapter over filteredJobs, and the main adapter
 * returns on the next load or pull-to-refresh. Pull-to-refresh clears the list, calls
 * JobSyncScheduler and restarts the loader.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import adapter.JobAdapter2;
import loader.JobsLoader;
import model.JobItem;
import app.rater.AppConstants;
import app.rater.ItemClickListener;
import app.rater.NetworkUtils;

public class JobListFragment extends Fragment
        implements LoaderManager.LoaderCallbacks, SearchView.OnQueryTextListener {

    /**
     * The full loaded list. The main adapter and its tap handler share this one object, so it is
     * cleared and refilled rather than replaced.
     */
    private ArrayList<JobItem> allJobs;
    /**
     * The latest search result, replaced by each query. The filtered adapter's tap handler reads
     * this field at tap time, so it indexes the same list the on-screen adapter shows.
     */
    private ArrayList<JobItem> filteredJobs;
    private JobAdapter2 adapter;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefresh;
    private LinearLayoutManager layoutManager;
    private RelativeLayout emptyLayout;
    private ImageView emptyImage;
    private TextView emptyTitle;
    private TextView emptyMessage;

    /**
     * Hides the spinner and fills the message panel with the no-results image and texts;
     * showOfflineState below does the same with the offline resources.
     */
    private void showEmptyState() {
        progressBar.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.empty_search);
        emptyTitle.setText(R.string.empty_title);
        emptyMessage.setText(R.string.empty_subtitle);
    }

    private void showOfflineState() {
        progressBar.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.ic_offline);
        emptyTitle.setText(R.string.offline_title);
        emptyMessage.setText(R.string.offline_subtitle);
    }

    /**
     * Builds a fresh list and a fresh adapter on every query change. allJobs and the adapter field
     * are left untouched, so each query searches the full set and a reload shows it again.
     */
    private void filterJobs(String text) {
        filteredJobs = new ArrayList<>();
        filteredJobs.clear();

        for (JobItem job : allJobs) {
            // Both sides are lowercased, making this a case-insensitive substring test. For
            // example, query "Exam" matches "Entrance Exam 2" because "entrance exam 2" contains
            // "exam", and an empty query matches every title.
            if (job.getTitle().toLowerCase(Locale.getDefault()).contains(text.toLowerCase())) {
                filteredJobs.add(job);
            }
        }

        // The tap handler opens JobDetailsActivity with the tapped row's address and title, the
        // same as the main list does.
        JobAdapter2 filteredAdapter = new JobAdapter2(filteredJobs, getContext(), new ItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent intent = new Intent(getActivity(), JobDetailsActivity.class);
                JobItem job = filteredJobs.get(position);

                if (job != null) {
                    intent.putExtra("url", job.getUrl());
                    intent.putExtra("title", job.getTitle());
                }

                startActivity(intent);
            }
        });
        // The filtered adapter replaces the main one on screen; onJobsLoaded and refreshJobs put
        // the main adapter back.
        recyclerView.setAdapter(filteredAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        filteredAdapter.updateList(filteredJobs);
    }

    private void refreshJobs() {
        // Clear current results and reset loader for category
        allJobs.clear();
        // Notifying right after clearing keeps the shown rows in step with the now-empty list.
        // Reattaching the main adapter then drops any filtered view.
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        emptyLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        JobSyncScheduler.startSync(getContext());
        // restartLoader discards the current loader and calls onCreateLoader for a new one, so the
        // address is fetched again instead of reusing the cached result.
        getLoaderManager().restartLoader(AppConstants.CATEGORY_3, null, this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The search view starts expanded and reports every keystroke to this fragment through
        // onQueryTextChange.
        inflater.inflate(R.menu.search_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setQueryHint(getResources().getString(R.string.search_hint));
        searchView.setOnQueryTextListener(this);
        searchView.setIconified(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_list, container, false);
        // Without this call the fragment's onCreateOptionsMenu is not invoked, so the search box
        // would not appear.
        setHasOptionsMenu(true);

        progressBar = view.findViewById(R.id.progressBar);

        emptyLayout = view.findViewById(R.id.emptyLayout);
        emptyImage = view.findViewById(R.id.emptyImage);
        emptyTitle = view.findViewById(R.id.emptyTitle);
        emptyMessage = view.findViewById(R.id.emptyMessage);

        recyclerView = view.findViewById(R.id.jobList);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        allJobs = new ArrayList<>();

        adapter = new JobAdapter2(allJobs, getContext(), new ItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent intent = new Intent(getActivity(), JobDetailsActivity.class);
                JobItem job = allJobs.get(position);

                if (job != null) {
                    intent.putExtra("url", job.getUrl());
                    intent.putExtra("title", job.getTitle());
                }

                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);

        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void  onRefresh() {
                refreshJobs();

                // The pull spinner stops after a fixed 3000 ms, whatever the loader is doing; the
                // list's own progress bar tracks the actual load.
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        // Stop animation
                        swipeRefresh.setRefreshing(false);
                    }
                }, 3000);
            }
        });
        swipeRefresh.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_red_light));

        // initLoader reuses an existing loader with this ID, for example after the view is
        // recreated. In that case it delivers the last result instead of fetching again.
        getLoaderManager().initLoader(AppConstants.CATEGORY_3, null, this);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.search) {
            // Consumes taps on the search item so they are not passed on; the search view handles
            // the input itself.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @NonNull
    @Override
    public Loader onCreateLoader(int i, @Nullable Bundle bundle) {
        return new JobsLoader(getContext(), AppConstants.ADMISSION_URL);
    }

    @Override
    public void onLoadFinished(@NonNull Loader loader, Object data) {
        // The raw LoaderCallbacks passes Object; the cast assumes JobsLoader delivers a List of
        // JobItem.
        onJobsLoaded(loader, (List<JobItem>) data);
    }

    public void onJobsLoaded(@NonNull Loader loader, List<JobItem> data) {
        progressBar.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        allJobs.clear();
        // Reattaching the main adapter here means a finished load always shows the full list, even
        // if a search filter was on screen.
        recyclerView.setAdapter(adapter);

        if (data != null && !data.isEmpty()) {
            for (JobItem item : data) {
                allJobs.add(new JobItem(item.getTitle(), item.getDescription(), item.getUrl()));
            }
            adapter.notifyDataSetChanged();
        } else if (!NetworkUtils.isNetworkAvailable(getContext())) {
            // Reached for a null or empty result when no network is available; with a network the
            // empty panel is shown instead.
            showOfflineState();
            adapter.notifyDataSetChanged();
        } else {
            showEmptyState();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader loader) {
        allJobs.clear();
    }

    @Override
    public boolean onQueryTextChange(String s) {
        filterJobs(s);
        // Returning true marks the change as handled; each keystroke rebuilds the filtered list
        // from allJobs.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submission to SearchView's default handling, since filtering
        // already happened on text change.
        return false;
    }
}
