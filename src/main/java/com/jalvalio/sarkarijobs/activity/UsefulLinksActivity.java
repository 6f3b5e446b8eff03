package com.jalvalio.sarkarijobs.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalvalio.sarkarijobs.NonScrollListView;
import com.jalvalio.sarkarijobs.R;

import java.util.ArrayList;

import adapter.JobAdapter;
import model.JobItem;
import app.rater.HttpUtils;

public class UsefulLinksActivity extends AppCompatActivity {

    ArrayList<JobItem> sitesList;
    ArrayList<JobItem> appsList;
    JobAdapter appsAdapter;
    JobAdapter sitesAdapter;
    private ActionBar actionBar;
    private Toolbar toolbar;

    private void setupToolbar() {
        // Find the toolbar view inside the activity layout
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // Sets the Toolbar to act as the ActionBar for this Activity window.
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.screen_title_links);
        // Set the Toolbar for status bar color
        HttpUtils.setStatusBarColor(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Initialise shared preference
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        //Check current theme preference
        String currentTheme = preferences.getString(getString(R.string.pref_theme_key), getString(R.string.pref_theme_light_value));
        HttpUtils.applyTheme(this, currentTheme);

        setContentView(R.layout.activity_useful_links);
        setupToolbar();
        appsList = new ArrayList<>();

        // Create a list of apps
        appsList.add(new JobItem("Gradeup", "", "https://play.google.com/store/apps/details?id=co.gradeup.android"));
        appsList.add(new JobItem("Adda 247", "", "https://play.google.com/store/apps/details?id=com.adda247.app"));
        appsList.add(new JobItem("TestBook", "", "https://play.google.com/store/apps/details?id=com.testbook.tbapp"));
        appsList.add(new JobItem("Current Affairs App", "", "https://play.google.com/store/apps/details?id=com.testbook.caapp"));
        appsList.add(new JobItem("OnlineTyari", "", "https://play.google.com/store/apps/details?id=com.hinkhoj.questionbank"));
        appsList.add(new JobItem("Math Tricks", "", "https://play.google.com/store/apps/details?id=example.matharithmetics"));

        sitesList = new ArrayList<>();
        // Create a list of sites
        sitesList.add(new JobItem("Gradeup", "", "https://gradeup.co/"));
        sitesList.add(new JobItem("BankersAdda", "", "http://www.bankersadda.com/"));
        sitesList.add(new JobItem("TestBook", "", "https://testbook.com/"));
        sitesList.add(new JobItem("SSCAdda", "", "http://www.sscadda.com/"));
        sitesList.add(new JobItem("GovJobAdda", "", "https://govjobadda.co.in/exam-test-series/"));
        sitesList.add(new JobItem("TalentSprint", "", "https://www.talentsprint.com/bank/free-prep/reasoning.dpl"));
        sitesList.add(new JobItem("IBPS Exam Guru", "", "http://www.ibpsexamguru.in/"));
        sitesList.add(new JobItem("Jagran Josh", "", "http://www.jagranjosh.com/"));

        // Find a reference to the {@link ListView} in the layout
        NonScrollListView appsListView = findViewById(R.id.apps_list);
        // Create a new adapter of apps
        appsAdapter = new JobAdapter(
                this, R.layout.list_item, appsList);

        // Set the adapter on the {@link ListView}
        // so the list can be populated in the user interface
        appsListView.setAdapter(appsAdapter);

        appsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int listItemIndex, long l) {
                Intent intent = null;
                JobItem item = appsAdapter.getItem(listItemIndex);
                if (item != null) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl()));
                }
                startActivity(intent);
            }
        });

        // Find a reference to the {@link ListView} in the layout
        NonScrollListView sitesListView = findViewById(R.id.sites_list);
        // Create a new adapter of sites
        sitesAdapter = new JobAdapter(
                this, R.layout.list_item, sitesList);

        // Set the adapter on the {@link ListView}
        // so the list can be populated in the user interface
        sitesListView.setAdapter(sitesAdapter);

        sitesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int listItemIndex, long l) {
                Intent intent = null;
                JobItem item = sitesAdapter.getItem(listItemIndex);
                if (item != null) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl()));
                }
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle presses on the action bar items
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; go home
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
