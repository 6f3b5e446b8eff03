package com.jalvalio.sarkarijobs.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.jalvalio.sarkarijobs.R;
import com.jalvalio.sarkarijobs.activity.MainActivity;

/**
 * Settings screen for the job category and the app theme. Each preference shows its selected entry
 * label as its summary.
 */
public class SettingsFragment extends PreferenceFragmentCompat {

    Preference themePreference, primaryPreference;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

        // Load the preferences from an XML resource
        addPreferencesFromResource(R.xml.preferences_general);

        // jobs categories Setting
        primaryPreference = findPreference(getString(R.string.category_key));
        if (primaryPreference != null) {
            initPreferenceSummary(primaryPreference);
        }

        primaryPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                return updatePreferenceSummary(preference, newValue);
            }
        });

        // App theme Setting
        themePreference = findPreference(getString(R.string.theme_key));
        if (themePreference != null) {
            initPreferenceSummary(themePreference);
        }

        themePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // The theme is applied when a fragment creates its view, so the app is restarted
                // to pick up the new value. Returning true still lets the new value be saved.
                restartApp();
                return updatePreferenceSummary(preference, newValue);
            }
        });

    }

    /**
     * If nothing is stored yet, the key reads as "". A value that matches no list entry leaves the
     * summary as it is.
     */
    private void initPreferenceSummary(Preference preference) {
        // Get the preference manager
        SharedPreferences prefsManager = PreferenceManager.getDefaultSharedPreferences(preference.getContext());

        // Provide custom behavior to the ListPreference
        String stringValue = prefsManager.getString(preference.getKey(), "");
        // Update the summary to the newly selected value.
        updatePreferenceSummary(preference, stringValue);
    }

    /**
     * Always returns true, so every change is accepted and saved. A ListPreference shows the entry
     * label for the value. Any other preference shows the raw value.
     */
    private boolean updatePreferenceSummary(Preference preference, Object o) {
        String stringValue = o.toString();
        if (preference instanceof ListPreference) {
            // List Preferences will save the "value" which is the entry's key.
            // We want to display the "summary" which is the entry value
            // corresponding to that key.
            ListPreference listPreference = (ListPreference) preference;
            // Figure out the index of the selected item
            int prefIndex = listPreference.findIndexOfValue(stringValue);
            if (prefIndex >= 0) {
                // Get the CharSequence[] resource of preference entries.
                CharSequence[] labels = listPreference.getEntries();
                // Then set the summary to that label
                preference.setSummary(labels[prefIndex]);

            }
        } else {
            preference.setSummary(stringValue);
        }
        return true;
    }

    /**
     * Finishes the host activity and then starts MainActivity again.
     */
    void restartApp() {
        // Finish Activity (this) in which SettingsScreen is placed
        requireActivity().finish();
        // Start MainActivity again
        Intent intent = new Intent(getActivity(), MainActivity.class);
        startActivity(intent);
    }
}
