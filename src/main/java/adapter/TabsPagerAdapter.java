/*
 * Supplies the Home ViewPager with its tabs. getCount and getPageTitle read the TITLES array, and
 * getItem maps each position to a new fragment. FragmentPagerAdapter calls getItem only for a
 * position that has no fragment yet in its FragmentManager.
 */
package adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalvalio.sarkarijobs.R;
import com.jalvalio.sarkarijobs.fragment.AllJobsFragment;
import com.jalvalio.sarkarijobs.fragment.HomeFragment;
import com.jalvalio.sarkarijobs.fragment.JobCategoryFragment;
import com.jalvalio.sarkarijobs.fragment.JobListFragment;
import com.jalvalio.sarkarijobs.fragment.JobListFragment2;
import com.jalvalio.sarkarijobs.fragment.LatestJobsFragment;
import com.jalvalio.sarkarijobs.fragment.SearchJobsFragment;

/**
 * The Home tabs. Each title names the section its page loads.
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Index i gives the tab label for position i, and the array length sets the tab count, which
     * is 7 here. The switch in getItem must be kept in step with this order.
     */
    private static final int[] TITLES = {
            R.string.tab_title_home,
            R.string.tab_title_latest_jobs,
            R.string.tab_title_results,
            R.string.tab_title_syllabus,
            R.string.tab_title_all_updates,
            R.string.tab_title_admission,
            R.string.tab_title_answer_key
    };

    private Context context;

    public TabsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new AllJobsFragment();
            case 2:
                return new LatestJobsFragment();
            case 3:
                return new SearchJobsFragment();
            case 4:
                return new JobCategoryFragment();
            case 5:
                return new JobListFragment();
            // Covers position 6. Because getCount is 7, no higher position is requested.
            default:
                return new JobListFragment2();
        }
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is resolved through the context on each call, so it follows that context's
        // current resources, such as a language set with HttpUtils.setLanguage.
        return context.getString(TITLES[position]);
    }
}
