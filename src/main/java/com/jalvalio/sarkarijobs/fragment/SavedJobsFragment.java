/*
 * Shows the jobs stored in the favourites content provider and lets the user open, remove or clear
 * them. A CursorLoader with id 900 queries FAVOURITES_URI, and onLoadFinished hands the cursor to
 * populateJobs, which rebuilds the jobs list that JobsAdapter renders. Removing one job or
 * clearing all of them first asks for confirmation, then deletes from the provider and changes the
 * in-memory list and adapter directly. onResume restarts the loader, so the list is queried again
 * each time the fragment comes back to the foreground. jobs and adapter are created in
 * onCreateView before initLoader is called, because every loader callback uses them.
 */
package com.jalvalio.sarkarijobs.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvalio.sarkarijobs.R;
import com.jalvalio.sarkarijobs.activity.JobDetailsActivity;
import com.jalvalio.sarkarijobs.favdata.FavContract;

import adapter.JobsAdapter;
import model.JobItem;
import app.rater.HttpUtils;
import app.rater.ItemActionListener;

import java.util.ArrayList;

public class SavedJobsFragment extends Fragment implements
        LoaderManager.LoaderCallbacks<Cursor>{

    /**
     * Scratch holders that populateJobs overwrites for each cursor row before building a JobItem.
     */
    private String jobName;
    private String jobUrl;

    private JobsAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private SwipeRefreshLayout swipeRefresh;

    /**
     * Backing list shared by reference with the adapter: populateJobs, the dialogs and
     * onLoaderReset change it in place and then notify the adapter, so the adapter always sees
     * this same list.
     */
    private ArrayList<JobItem> jobs;
    private LinearLayout emptyView;
    private TextView emptyText;
    private ProgressBar progressBar;

    /**
     * Shows the empty message when jobs is null or has no entries, otherwise hides it; on a first
     * onCreateView it runs before jobs is assigned, so it takes the null branch there.
     */
    private void updateEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        if (jobs == null || jobs.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_updates, menu);
    }

    //Initialization
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // set up theme
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(requireActivity());
        // The saved theme value is read with the default resource string as fallback and applied
        // to the activity before the layout is inflated.
        String def = getString(R.string.theme_default_value);
        String theme = prefs.getString(getString(R.string.theme_key), def);

        HttpUtils.applyTheme(requireActivity(), theme);

        // Inflate the layout for this fragment
        View v = inflater.inflate(
                R.layout.list_item_updates, container, false);

        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);

        progressBar = v.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);

        emptyView = v.findViewById(R.id.launches_empty);
        // The empty message is shown by default until the loader delivers at least one row.
        emptyView.setVisibility(View.VISIBLE);
        emptyText = v.findViewById(R.id.launches_empty_message);
        emptyText.setText(R.string.favorite_jobs_empty);

        // Lookup the recyclerview in activity layout
        recyclerView = v.findViewById(R.id.recyclerView2);

        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        updateEmptyView();

        jobs = new ArrayList<>();

        // Create adapter
        adapter = new JobsAdapter(jobs ,getActivity(), new ItemActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                JobItem item = jobs.get(position);

                Intent i = new Intent(getContext(), JobDetailsActivity.class);
                i.putExtra("title", item.getTitle());
                i.putExtra("url", item.getUrl());
                startActivity(i);
            }

            @Override
            public void onItemAction(View view, int position) {
                showRemoveItemDialog(position);
            }
        });

        // Implementing SwipeRefreshLayout
        swipeRefresh = v.findViewById(R.id.swipe_refresh_layout);
        // A swipe only re-notifies the adapter with the current list and does not query the
        // provider again; the spinner is hidden by a fixed 3000 ms timer posted on the thread that
        // handles the gesture.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                /*
                 * This method is called when the user starts a "swipe to refresh" gesture
                 */
                adapter.notifyDataSetChanged();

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
        getLoaderManager().initLoader(900, null, this);

        return v;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // With nothing saved, the clear item shows a toast and falls through to super; otherwise
        // it opens the clear dialog and consumes the event.
        if (item.getItemId() == R.id.clear_updates) {
            if (jobs == null || jobs.isEmpty())
                Toast.makeText(getContext(), "Saved Jobs is Empty", Toast.LENGTH_SHORT).show();
            else {
                showClearDialog();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // restartLoader discards the previous loader's data and queries FAVOURITES_URI again, so
        // favourites added or removed on other screens appear when the user returns; results
        // arrive through onLoadFinished.
        super.onResume();
        // Restart the loader to reload the saved jobs
        LoaderManager.getInstance(this).restartLoader(900, null, this);
    }

    // Confirmation dialog for clear jobs list
    public void showClearDialog() {
        // Cancel has a null listener, so it only closes the dialog; the positive button removes
        // every stored favourite.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(),
                R.style.MyAlertDialogStyle);
        alertDialogBuilder.setTitle(R.string.clear_dialog_title);
        alertDialogBuilder.setMessage(getString(R.string.clear_dialog_msg) + getString(R.string.saved_jobs_list));
        alertDialogBuilder.setPositiveButton(R.string.dialog_ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                        // A null selection and null arguments make the delete match every row of
                        // the favourites table.
                        getActivity().getContentResolver().delete(
                                FavContract.FavColumns.FAVOURITES_URI,
                                null,
                                null
                        );

                        // Clear the list
                        jobs.clear();
                        // The list is emptied in place before the notify call, so the adapter
                        // redraws with zero rows.
                        adapter.notifyDataSetChanged();
                        // show toast after clearing
                        Toast.makeText(getContext(), R.string.jobs_list_cleared, Toast.LENGTH_SHORT).show();

                    }
                });
        alertDialogBuilder.setNegativeButton(R.string.dialog_cancel, null);
        alertDialogBuilder.show();
    }

    // Confirmation dialog for removing a single job
    public void showRemoveItemDialog(final int position) {
        // The item and position are captured when the dialog is built, so confirming removes the
        // row that was tapped and deletes by that row's URL.
        final JobItem item = jobs.get(position);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(),
                R.style.MyAlertDialogStyle);
        alertDialogBuilder.setTitle(R.string.clear_dialog_title);
        alertDialogBuilder.setMessage(getString(R.string.remove_dialog_msg) + "- " +item.getTitle());
        alertDialogBuilder.setPositiveButton(R.string.dialog_ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                        // The row is removed from the list first, then only that position is
                        // notified, then provider rows are deleted by URL; if several rows share
                        // the URL, all of them are deleted.
                        jobs.remove(position);
                        adapter.notifyItemRemoved(position);
                        deleteJobByUrl(item.getUrl());
                        // show toast after removing
                        Toast.makeText(getContext(), R.string.removed_from_favorites, Toast.LENGTH_SHORT).show();

                    }
                });
        alertDialogBuilder.setNegativeButton(R.string.dialog_cancel, null);
        alertDialogBuilder.show();
    }

    /**
     * Rebuilds jobs from the cursor: a cursor with 0 rows shows the empty message and leaves the
     * list empty, while one with 2 rows hides it and adds two JobItems with an empty description.
     * getColumnIndexOrThrow throws IllegalArgumentException if job_name or job_url is missing from
     * the result.
     */
    public void populateJobs(Loader<Cursor> loader, Cursor cursor) {
        jobs.clear();
        adapter.notifyDataSetChanged();

        final int cursorCount = cursor.getCount();
        if (cursorCount == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            // Starts from the first row no matter where an earlier pass left the cursor; the loop
            // ends once moveToNext steps past the last row.
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                jobName = cursor.getString(cursor.getColumnIndexOrThrow("job_name"));
                jobUrl = cursor.getString(cursor.getColumnIndexOrThrow("job_url"));

                jobs.add(new JobItem(jobName, "", jobUrl));
                cursor.moveToNext();

                // Attach the adapter to the recyclerview to populate items
                recyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * Called with each new cursor from loader 900, including after every restart in onResume.
     */
    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        populateJobs(loader, cursor);
    }

    /**
     * Deletes rows whose job_url equals the argument; the value is bound to the placeholder
     * instead of being put into the selection text.
     */
    public void deleteJobByUrl(String categoryName) {
        getActivity().getContentResolver().delete(
                FavContract.FavColumns.FAVOURITES_URI,
                "job_url = ?",
                new String[]{ categoryName });
    }

    /**
     * The loader's cursor is about to be released, so the rows built from it are dropped and the
     * adapter is told.
     */
    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // Loader reset, so we can clear out our existing data.
        jobs.clear();
        adapter.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // This is called when a new Loader needs to be created.  This
        // sample only has one Loader, so we don't care about the ID.

        return new CursorLoader(getActivity(),   // Parent activity context
                FavContract.FavColumns.FAVOURITES_URI,       // Content URI to query
                null,   // Projection to return
                null,        // No selection clause
                null,        // No selection arguments
                null         // Default sort order
        );
    }



}
