/*
 * Fetches one listing page's JobItem list on a background thread for the AndroidX LoaderManager. A
 * failed fetch delivers an empty list.
 */
package loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import java.util.List;

import app.rater.HttpUtils;
import model.JobItem;

public class JobsLoader extends AsyncTaskLoader<List<JobItem>> {

    private String url;

    public JobsLoader(Context context, String url) {
        super(context);
        this.url = url;
    }

    @Override
    protected void onStartLoading() {
        // No earlier result is kept, so each start triggers a new fetch.
        forceLoad();
    }

    @Override
    public List<JobItem> loadInBackground() {
        return HttpUtils.fetchJobs(url);
    }
}
