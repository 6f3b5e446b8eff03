package loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import java.util.ArrayList;
import java.util.List;

import app.rater.HttpUtils;

/**
 * One URL gives that page's List of JobItem; several give an ArrayList holding each URL's list
 * in the order given.
 */
public class JobListLoader extends AsyncTaskLoader<List> {

    private String[] urls;

    public JobListLoader(Context context, String... urls) {
        super(context);
        this.urls = urls;
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    public List loadInBackground() {
        if (urls.length == 1) {
            return HttpUtils.fetchJobs(urls[0]);
        }
        List<List> lists = new ArrayList<>();
        for (String url : urls) {
            lists.add(HttpUtils.fetchJobs(url));
        }
        return lists;
    }
}
