/*
 * Shows job updates stored as a Gson JSON array under key "JobsList" in the private "updates_list"
 * SharedPreferences, and lets the user open, remove or clear them. onCreateView applies the saved
 * theme, decodes the stored JSON into jobs, and builds the adapter only when that list has
 * entries. The clear and remove dialogs change jobs in place, write the result back to the same
 * key with apply(), notify the adapter and refresh the empty view. prefs, gson and listType are
 * set in onCreateView and reused by the dialogs, so those dialogs depend on the view having been
 * created first.
 */
package com.jalvalio.sarkarijobs.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvalio.sarkarijobs.R;
import com.jalvalio.sarkarijobs.activity.JobDetailsActivity;

import adapter.JobsAdapter;
import model.JobItem;
import app.rater.HttpUtils;
import app.rater.ItemActionListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UpdatesFragment extends Fragment {

    /**
     * Stays null when nothing was stored at creation, in which case the RecyclerView gets a null
     * adapter.
     */
    private JobsAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private SharedPreferences prefs;
    Gson gson;
    /**
     * TypeToken keeps the element type List<JobItem> that erasure would lose, so Gson builds
     * JobItem objects instead of generic maps.
     */
    private Type listType;
    private String savedJobsJson;

    /**
     * Decoded stored list; Gson returns null for the empty default string, so it is null until
     * something has been saved.
     */
    private ArrayList<JobItem> jobs;

    private LinearLayout emptyView;
    private TextView emptyText;
    private ProgressBar progressBar;

    /**
     * Shows the message for a null or empty list and hides it otherwise.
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

    // Initialization
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The theme is read from the default preferences, not from "updates_list", and applied
        // before the layout is inflated.
        final SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(requireActivity());

        String def = getString(R.string.theme_default_value);
        String theme = defaultPrefs.getString(getString(R.string.theme_key), def);

        HttpUtils.applyTheme(requireActivity(), theme);

        View v = inflater.inflate(R.layout.list_item_updates, container, false);

        setHasOptionsMenu(true);

        progressBar = v.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);

        emptyView = v.findViewById(R.id.launches_empty);
        emptyView.setVisibility(View.VISIBLE);
        emptyText = v.findViewById(R.id.launches_empty_message);
        // The empty message is visible by default; updateEmptyView hides it after decoding if
        // entries exist.
        emptyText.setText(R.string.saved_jobs_empty);

        // Lookup the recyclerview in activity layout
        recyclerView = v.findViewById(R.id.recyclerView2);

        recyclerView.setHasFixedSize(true);


        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Type of the saved jobs list for Gson
        listType = new TypeToken<List<JobItem>>(){}.getType();

        // Private preferences file shared with the code that stores updates; a missing key yields
        // "".
        prefs = requireActivity().getSharedPreferences("updates_list", Context.MODE_PRIVATE);
        savedJobsJson = prefs.getString("JobsList", "");
        gson = new Gson();

        jobs = gson.fromJson(savedJobsJson, listType);

        updateEmptyView();

        // The adapter exists only for a non-null, non-empty decoded list; its callbacks use
        // positions that index into jobs.
        if (jobs != null && !jobs.isEmpty()) {
            // Create adapter
            adapter = new JobsAdapter(jobs, getContext(), new ItemActionListener() {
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
                    // Refreshes the empty view when the list has already been emptied.
                    if (jobs.size() == 0) {
                        updateEmptyView();
                    }
                    showRemoveItemDialog(position);
                }
            });
        }


        // Attach the adapter to the recyclerview to populate items
        recyclerView.setAdapter(adapter);

        return v;

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // With no entries, the clear item shows a toast and falls through to super; otherwise it
        // opens the dialog and consumes the event.
        if (item.getItemId() == R.id.clear_updates) {
            if (jobs == null || jobs.isEmpty()) {
                Toast.makeText(getContext(), "Updates is Empty", Toast.LENGTH_SHORT).show();
            } else {
                showClearDialog();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    // Confirmation dialog for clear jobs list
    public void showClearDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(),
                R.style.MyAlertDialogStyle);
        alertDialogBuilder.setTitle(R.string.clear_dialog_title);
        alertDialogBuilder.setMessage(getString(R.string.clear_dialog_msg) + getString(R.string.saved_jobs_list));
        alertDialogBuilder.setPositiveButton(R.string.dialog_ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                        // Clear the list
                        jobs.clear();

                        savedJobsJson = prefs.getString("JobsList", "");
                        gson = new Gson();

                        // Save the cleared list
                        String json = gson.toJson(jobs, listType);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("JobsList", json);
                        editor.apply();
                        // update the adapter and notify data set changed
                        adapter.notifyDataSetChanged();

                        // Runs after the clear so the empty message replaces the now-blank list.
                        updateEmptyView();

                    }
                });
        alertDialogBuilder.setNegativeButton(R.string.dialog_cancel, null);
        alertDialogBuilder.show();
    }

    // Confirmation dialog for removing a single job
    public void showRemoveItemDialog(final int position) {
        // The item is read when the dialog is built so its title can go in the message.
        final JobItem item = jobs.get(position);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(),
                R.style.MyAlertDialogStyle);
        alertDialogBuilder.setTitle(R.string.clear_dialog_title);
        alertDialogBuilder.setMessage(getString(R.string.remove_dialog_msg) + "- " +item.getTitle());
        alertDialogBuilder.setPositiveButton(R.string.dialog_ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                        // The position was captured when the dialog was built. The entry is
                        // removed from the shown list and from the stored one, which the
                        // background check only appends to, and then the same adapter row is removed.
                        jobs.remove(position);

                        savedJobsJson = prefs.getString("JobsList", "");
                        gson = new Gson();
                        // The stored list is decoded fresh and loses the same index as jobs:
                        // stored [A, B, C] with position 1 becomes [A, C] before it is written
                        // back.
                        List<JobItem> storedJobs = gson.fromJson(savedJobsJson, listType);
                        storedJobs.remove(position);

                        // Save the updated list
                        String json = gson.toJson(storedJobs, listType);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("JobsList", json);
                        editor.apply();
                        // update the adapter and notify the removed item
                        adapter.notifyItemRemoved(position);

                        // Shows the empty message once the last entry has been removed.
                        updateEmptyView();

                    }
                });
        alertDialogBuilder.setNegativeButton(R.string.dialog_cancel, null);
        alertDialogBuilder.show();
    }




}
