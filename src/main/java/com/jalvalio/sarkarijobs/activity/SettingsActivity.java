/*
 * Shows the app's settings: it applies the stored theme preference, sets a toolbar with a back
 * icon and the settings title, and places a SettingsFragment in the container. Nested preference
 * screens are answered by onPreferenceStartScreen.
 */
package com.jalvalio.sarkarijobs.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.jalvalio.sarkarijobs.R;
import com.jalvalio.sarkarijobs.fragment.SettingsFragment;

import app.rater.HttpUtils;

public class SettingsActivity extends AppCompatActivity implements PreferenceFragmentCompat.OnPreferenceStartScreenCallback {

    private ActionBar actionBar;
    private Toolbar toolbar;

    private void setupToolbar() {
        // Find the toolbar view inside the activity layout
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // Sets the Toolbar to act as the ActionBar for this Activity window.
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.menu_settings);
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
        // Runs before setContentView so the theme is in effect when the layout is inflated.
        HttpUtils.applyTheme(this, currentTheme);

        setContentView(R.layout.activity_settings);
        setupToolbar();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, new SettingsFragment())
                .commit();
    }

    @Override
    public boolean onPreferenceStartScreen(PreferenceFragmentCompat caller, PreferenceScreen pref) {
        // Always returns true, which reports the nested-screen request as handled; nothing here
        // opens the requested screen, so the current list stays shown.
        return true;
    }
}
