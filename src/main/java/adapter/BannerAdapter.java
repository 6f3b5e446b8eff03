/*
 * Feeds a ViewPager one inflated page per JobItem. instantiateItem builds a page, attaches it and
 * returns the View itself as the page key, and destroyItem detaches it. getItemPosition makes the
 * pager rebuild every page after a data change. A tap on a page passes the page View and its
 * position to the BannerClickListener given to the constructor.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.jalvalio.sarkarijobs.R;

import java.util.List;

import model.JobItem;

/**
 * One page per job, showing its title. The adapter keeps the list it is given.
 */
public class BannerAdapter extends PagerAdapter {

    public interface BannerClickListener {
        void onItemClick(View v, int pos);
    }

    private Context context;
    private List<JobItem> jobs;
    private BannerClickListener listener;

    public BannerAdapter(Context context, List<JobItem> jobs, BannerClickListener listener) {
        this.context = context;
        this.jobs = jobs;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return jobs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity check works because instantiateItem returns the page View as its key
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner, container, false);
        ((TextView) view.findViewById(R.id.banner_title)).setText(jobs.get(position).getTitle());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed when the page is built. Since pages are rebuilt on every data
                // change, it indexes the list as it is now.
                listener.onItemClick(v, position);
            }
        });
        // inflate was passed false, so the page is not attached yet. Attaching it is the adapter's
        // job here, and destroyItem undoes it.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * The list is cleared and refilled in place, so on notifyDataSetChanged every page is rebuilt.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
