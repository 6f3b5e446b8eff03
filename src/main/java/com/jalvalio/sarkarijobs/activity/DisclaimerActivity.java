/*
 * Shows the disclaimer screen: it applies the saved theme, inflates a static layout and sets up a
 * toolbar whose back arrow returns to the previous screen.
 */
package com.jalvalio.sarkarijobs.activity;

import app.rater.HttpUtils;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalvalio.sarkarijobs.R;

public class DisclaimerActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ActionBar actionBar;

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.home_nav_drawer_title);
        HttpUtils.setStatusBarColor(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        String theme = sharedPref.getString(getString(R.string.pref_theme_key), getString(R.string.pref_theme_light));
        // The stored theme falls back to the light value when none is saved. It is applied before
        // setContentView, so it takes effect before any view in the layout is created.
        HttpUtils.applyTheme(this, theme);
        setContentView(R.layout.activity_disclaimer);
        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The toolbar's navigation arrow reports android.R.id.home, and handling it as Back
            // closes this screen.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

}
