/*
 * Hosts the category tabs. It reads the saved category preference, defaulting to the category_all
 * string, and passes it to HttpUtils.saveSetting before the pages are built. It then attaches a
 * TabsPagerAdapter to the ViewPager and links the TabLayout to it.
 */
package com.jalvalio.sarkarijobs.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalvalio.sarkarijobs.R;

import app.rater.HttpUtils;

import adapter.TabsPagerAdapter;

public class TabsFragment extends Fragment {

    /**
     * Keeps up to six pages on each side of the current tab alive, so switching tabs does not
     * recreate them.
     */
    private final int offscreenPageLimit = 6;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //Get the Category besed Jobs as per user Preferences from SharedPrefs
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(requireActivity());
        String categoryPrefs = sharedPrefs.getString(getString(R.string.category_key), getString(R.string.category_all));
        HttpUtils.saveSetting(requireActivity(), categoryPrefs);

        //Inflate the Tabs Layout
        View view = inflater.inflate(R.layout.fragment_tabs, container, false);

        //Set the Tabs pager
        ViewPager pager = (ViewPager) view.findViewById(R.id.tabPager);
        // The child fragment manager is used because the tab pages are fragments nested inside
        // this one.
        pager.setAdapter(
                new TabsPagerAdapter(getContext(), getChildFragmentManager()));
        pager.setOffscreenPageLimit(offscreenPageLimit);

        //Set the Tabs
        TabLayout tabLayout = (TabLayout)view.findViewById(R.id.tabs);
        // Builds the tabs from the adapter's page titles and keeps tab selection and paging in
        // step.
        tabLayout.setupWithViewPager(pager);

        return view;
    }
}
