/*
 * Shows the About screen with a back toolbar and the app version. onCreate applies the saved theme
 * before inflating the layout, then sets up the toolbar and fills the version line from
 * HttpUtils.versionName. The toolbar's up button closes the screen through normal back handling.
 */
package com.jalvalio.sarkarijobs.activity;

import app.rater.HttpUtils;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalvalio.sarkarijobs.R;

public class AboutActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ActionBar actionBar;

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so the title
        // must be set after it.
        actionBar.setTitle(R.string.about_title);
        HttpUtils.setStatusBarColor(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // The light value is the fallback when no theme is stored. It must be applied before
        // setContentView so the layout inflates with that theme.
        String theme = sharedPref.getString(getString(R.string.pref_theme_key), getString(R.string.pref_theme_light));
        HttpUtils.applyTheme(this, theme);
        setContentView(R.layout.activity_about);
        setupToolbar();
        TextView versionView = findViewById(R.id.about_version);
        // about_version is a format string, and versionName fills its placeholder, for example
        // with "1.0.0".
        versionView.setText(getString(R.string.about_version, HttpUtils.versionName));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the toolbar's navigation icon reports.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
