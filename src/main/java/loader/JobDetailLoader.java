/*
 * Loads a page's body HTML off the main thread for the framework LoaderManager. It delivers null
 * when the fetch fails.
 */
package loader;

import android.content.AsyncTaskLoader;
import android.content.Context;

import app.rater.HttpUtils;

/**
 * Framework loader (android.content), as the callers use the framework LoaderManager.
 */
public class JobDetailLoader extends AsyncTaskLoader<String> {

    private String url;

    public JobDetailLoader(Context context, String url) {
        super(context);
        this.url = url;
    }

    @Override
    protected void onStartLoading() {
        // No earlier result is kept, so each start fetches the page again.
        forceLoad();
    }

    @Override
    public String loadInBackground() {
        return HttpUtils.fetchPage(url);
    }
}
