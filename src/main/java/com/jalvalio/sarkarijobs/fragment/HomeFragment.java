/*
 * Builds the home screen: a horizontal category strip, an auto-advancing banner pager and two job
 * lists, plus a date header, two remotely configured promo cards and an adaptive banner ad. Job
 * data comes from a JobListLoader that onCreateView starts and refreshContent restarts on every
 * resume, retry tap or refresh menu item. onLoadFinished hands the loader result to populateJobs,
 * which copies three lists into the lists the adapters hold and switches between the progress,
 * pager and retry views. Separately, fetchRemoteConfig stores two JSON URLs in static fields and
 * only then calls loadImages, whose Volley requests fill the banner card and the large card. The
 * large card falls back to FeaturedImageTask when no usable image is configured or its request
 * fails, and a java.util.Timer pages the banner until onStop cancels it.
 */
package com.jalvalio.sarkarijobs.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.jalvalio.sarkarijobs.R;
import com.jalvalio.sarkarijobs.activity.JobDetailsActivity;
import com.jalvalio.sarkarijobs.activity.ViewMoreActivity;
import com.jalvalio.sarkarijobs.sync.JobSyncScheduler;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import app.rater.AppConstants;
import app.rater.HttpUtils;
import app.rater.ItemClickListener;
import app.rater.NetworkUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import adapter.BannerAdapter;
import adapter.CategoryAdapter;
import adapter.JobAdapter2;

import loader.JobListLoader;

import model.CategoryItem;
import model.FeaturedImage;
import model.JobItem;

import java.io.IOException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the raw LoaderCallbacks type, so the loader result arrives as a plain Object and is
 * cast to an ArrayList of lists before use.
 */
public class HomeFragment extends Fragment implements LoaderManager.LoaderCallbacks {

    /**
     * Static, so these URLs and image lists are shared by every instance of the fragment and
     * outlive a view recreation; the two URLs stay empty until the Remote Config fetch completes.
     */
    private static String bannerImagesUrl = "";
    private static String largeImageUrl = "";
    private static ArrayList<FeaturedImage> bannerImages;
    private static ArrayList<FeaturedImage> featuredImages;
    private static ArrayList<FeaturedImage> largeFeaturedImages;
    /**
     * Created once in onCreateView and handed to the adapters by reference, so they are cleared
     * and refilled in place rather than reassigned.
     */
    private ArrayList<JobItem> bannerJobs, firstJobs, secondJobs;
    /**
     * Position in bannerImages of the banner currently shown, redrawn at random on each banner
     * response.
     */
    private static int bannerIndex = 0;
    private ProgressBar progressBar;
    private Button retryButton;
    private RecyclerView firstJobsView, secondJobsView;
    /**
     * Ends up pointing at the adapter of secondJobsView, because onCreateView assigns it twice;
     * the first list's adapter is reached through firstJobsView.getAdapter().
     */
    private JobAdapter2 jobAdapter;
    private TextView verificationsMore, upcomingsMore;
    private ViewPager viewPager;
    private WormDotsIndicator dotsIndicator;
    private BannerAdapter bannerAdapter;
    /**
     * Runs BannerTimerTask on its own background thread; a cancelled Timer accepts no new tasks,
     * so every restart creates a fresh one.
     */
    private Timer bannerTimer;
    private TextView dayText, dateText;
    private CardView featuredLargeCard, bannerCard;
    private ImageView featuredLargeImage, bannerImage;
    private FrameLayout adContainer;
    private AdView adView;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Called only because onCreateView calls setHasOptionsMenu(true); the inflated menu
        // supplies the menu_refresh item handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_home, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        progressBar = (ProgressBar)view.findViewById(R.id.progress);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        dotsIndicator = (WormDotsIndicator)view.findViewById(R.id.dots_indiicator);
        retryButton = (Button)view.findViewById(R.id.retry_button);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshContent();
            }
        });

        setHasOptionsMenu(true);
        bannerJobs = new ArrayList<>();
        firstJobs = new ArrayList<>();
        secondJobs = new ArrayList<>();

        //Categories

        ArrayList<CategoryItem> categories = new ArrayList<>();
        // Each category pairs a label, a logo and the URL its screen loads; the order of these
        // calls is the order of the horizontal strip.
        categories.add(new CategoryItem(getString(R.string.ssc), R.drawable.ssc_logo, AppConstants.SSC_ALL_URL));
        categories.add(new CategoryItem(getString(R.string.upsc), R.drawable.upsc_logo, AppConstants.UPSC_ALL_URL));
        categories.add(new CategoryItem(getString(R.string.ibps), R.drawable.ibps_logo, AppConstants.IBPS_ALL_URL));
        categories.add(new CategoryItem(getString(R.string.railway), R.drawable.railway_logo, AppConstants.RAILWAY_ALL_URL));
        categories.add(new CategoryItem(getString(R.string.upsssc), R.drawable.upsssc_logo, AppConstants.UPSSC_URL));
        categories.add(new CategoryItem(getString(R.string.air_force), R.drawable.air_force_logo, AppConstants.AIR_FORCE_URL));
        categories.add(new CategoryItem(getString(R.string.police), R.drawable.police_logo, AppConstants.POLICE_ALL_URL));

        //Set categories and adapter
        RecyclerView categoryRV = (RecyclerView) view.findViewById(R.id.category_rv);
        CategoryAdapter categoryAdapter = new CategoryAdapter(getContext(), categories);
        categoryRV.setAdapter(categoryAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        categoryRV.setLayoutManager(manager);

        //Set the recyclerviews and adapter
        firstJobsView = (RecyclerView) view.findViewById(R.id.first_jobs_rv);
        secondJobsView = (RecyclerView) view.findViewById(R.id.second_jobs_rv);

        firstJobsView.setLayoutManager(new LinearLayoutManager(getContext()));
        secondJobsView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The click handlers read the backing list at the tapped position, so each list must stay
        // in step with what its adapter shows.
        jobAdapter = new JobAdapter2(firstJobs, getContext(), new ItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Intent intent = new Intent(getContext(), JobDetailsActivity.class);
                intent.putExtra("title", firstJobs.get(pos).getTitle());
                intent.putExtra("url", firstJobs.get(pos).getUrl());
                getContext().startActivity(intent);
            }
        });
        firstJobsView.setAdapter(jobAdapter);

        // Reassigns jobAdapter; from here on the field refers to this second adapter.
        jobAdapter = new JobAdapter2(secondJobs, getContext(), new ItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Intent intent = new Intent(getContext(), JobDetailsActivity.class);
                intent.putExtra("title", secondJobs.get(pos).getTitle());
                intent.putExtra("url", secondJobs.get(pos).getUrl());
                getContext().startActivity(intent);
            }
        });
        secondJobsView.setAdapter(jobAdapter);

        //TextViews
        verificationsMore = (TextView)view.findViewById(R.id.verifications_more);
        upcomingsMore = (TextView)view.findViewById(R.id.upcoming_more);

        //Click Listeners for More
        verificationsMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ViewMoreActivity.class);
                intent.putExtra("title", getString(R.string.result_verification));
                intent.putExtra("url", AppConstants.VERIFICATIONS_URL);
                getContext().startActivity(intent);
            }
        });
        upcomingsMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ViewMoreActivity.class);
                intent.putExtra("title", getString(R.string.results_upcoming));
                intent.putExtra("url", AppConstants.UPCOMINGS_URL);
                getContext().startActivity(intent);
            }
        });

        //Banner
        bannerAdapter = new BannerAdapter(getContext(), bannerJobs, new BannerAdapter.BannerClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                JobItem jobItem = bannerJobs.get(pos);
                Intent intent = new Intent(getContext(), JobDetailsActivity.class);
                intent.putExtra("title", jobItem.getTitle());
                intent.putExtra("url", jobItem.getUrl());
                getContext().startActivity(intent);
            }
        });
        viewPager.setAdapter(bannerAdapter);
        bannerTimer = new Timer();
        // First page change after 4000 ms, then every 6000 ms; onResume replaces this timer
        // straight away through refreshContent.
        bannerTimer.schedule(new BannerTimerTask(), 4000, 6000);

        //Banner Dots Indicator
        dotsIndicator.setViewPager(viewPager);

        //Date and Day
        dayText = (TextView)view.findViewById(R.id.day_text);
        dateText = (TextView)view.findViewById(R.id.date_text);
        // The Locale constructor lower-cases the language, so this is en_US and the MEDIUM date
        // reads as an abbreviated month, day and year in US English.
        Locale en = new Locale("En","US");
        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, en);
        String date = df.format(new Date());
        // No locale is passed, so the weekday name follows the device's default locale, unlike the
        // date above.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
        Date d = new Date();
        String day = sdf.format(d);
        dayText.setText(day);
        dateText.setText(date);

        //CardView
        featuredLargeCard = (CardView)view.findViewById(R.id.featured_large_card);
        featuredLargeImage = (ImageView)view.findViewById(R.id.featured_large_image);
        // Stays hidden until loadLargeImage or FeaturedImageTask has an image to show.
        featuredLargeCard.setVisibility(View.GONE);

        //Banner CardView
        bannerCard = (CardView)view.findViewById(R.id.banner_card);
        bannerImage = (ImageView)view.findViewById(R.id.banner_image);
        // INVISIBLE rather than GONE keeps the banner's space reserved while its image list is
        // fetched.
        bannerCard.setVisibility(View.INVISIBLE);

        // ----- Firebase ----- //
        fetchRemoteConfig();

        // ----- AdMobs ----- //
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adContainer = view.findViewById(R.id.ad_view_container);

        adView = new AdView(getContext());
        adContainer.addView(adView);
        // The ad unit ID has to be set before loadAd sends the request.
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        loadAd();

        //Jobs Loader
        getLoaderManager().initLoader(AppConstants.CATEGORY_7, null, this);

        return  view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The refresh item restarts the loader and the banner timer; the superclass result is
        // still returned, so the item is not reported as consumed here.
        if (item.getItemId() == R.id.menu_refresh){
           refreshContent();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on the first show, so the loader started in onCreateView is restarted at once
        // and every return to the screen reloads the jobs.
        refreshContent();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the banner from paging while the screen is not visible; onResume creates a new
        // timer through refreshContent.
        if (bannerTimer != null){
            bannerTimer.cancel();
        }
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // With the raw callback types, data arrives as Object; populateJobs expects it to be a
        // list that holds three job lists.
        populateJobs(loader, (ArrayList) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Empties the copies held by the adapters so nothing still refers to the reset loader's
        // data.
        bannerJobs.clear();
        firstJobs.clear();
        secondJobs.clear();
    }

    @Override
    public Loader onCreateLoader(int i, Bundle bundle) {
        // Called for the CATEGORY_7 id by both initLoader and restartLoader; the loader receives
        // three source URLs, and populateJobs reads its result as three lists.
        return new JobListLoader(getContext(), AppConstants.ROJGAR_RESULT_URL,
                AppConstants.VERIFICATIONS_URL, AppConstants.UPCOMINGS_URL);
    }

    /**
     * Leaves the loading state. If the first list has items, all three lists are rebuilt and every
     * adapter is notified. Otherwise NetworkUtils decides between showNoNetwork and
     * showEmptyState, and both turn the retry button into the message.
     */
    public void populateJobs(Loader loader, ArrayList allJobs){
        retryButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        dotsIndicator.setVisibility(View.VISIBLE);
        bannerJobs.clear();
        firstJobs.clear();
        secondJobs.clear();

        // Only the first list decides the outcome; when it has items, positions 1 and 2 are read
        // too, so the result must hold at least three lists.
        if (allJobs.get(0) != null && !((List) allJobs.get(0)).isEmpty()){

            // Each item is rebuilt from its title and URL with an empty middle argument, so the
            // adapters hold new JobItem objects rather than the loader's own.
            for (JobItem jobItem : (List<JobItem>) allJobs.get(0))
                bannerJobs.add(new JobItem(jobItem.getTitle(), "",
                        jobItem.getUrl()));

            for (JobItem jobItem : (List<JobItem>) allJobs.get(1))
                firstJobs.add(new JobItem(jobItem.getTitle(), "",
                        jobItem.getUrl()));

            for (JobItem jobItem : (List<JobItem>) allJobs.get(2))
                secondJobs.add(new JobItem(jobItem.getTitle(), "",
                        jobItem.getUrl()));

            bannerAdapter.notifyDataSetChanged();
            // firstJobsView.getAdapter() refreshes the first list and jobAdapter refreshes the
            // second.
            firstJobsView.getAdapter().notifyDataSetChanged();
            jobAdapter.notifyDataSetChanged();
        } else {
            if (!NetworkUtils.isNetworkAvailable(getContext())){
                showNoNetwork();
                bannerAdapter.notifyDataSetChanged();
                firstJobsView.getAdapter().notifyDataSetChanged();
                jobAdapter.notifyDataSetChanged();
            } else {
                showEmptyState();
                firstJobsView.getAdapter().notifyDataSetChanged();
                jobAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Advances the banner pager one page and wraps back to the first. With 3 banner jobs the pages
     * go 0, 1, 2, 0. With none, size()-1 is -1, so the else branch keeps page 0.
     */
    class BannerTimerTask extends TimerTask {

        @Override
        public void run() {
            // Timer tasks run on the Timer's own thread, so the ViewPager change is posted to the
            // UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(viewPager.getCurrentItem() < bannerJobs.size()-1) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
                    }else {
                        viewPager.setCurrentItem(0);
                    }
                }
            });

        }
    }

    /**
     * Opens the URL in a Custom Tab with a back-arrow close icon; if launching throws, the same
     * URL is sent as an ACTION_VIEW intent for any app that handles it.
     */
    private void openCustomTab(String webUrl) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setCloseButtonIcon(BitmapFactory.decodeResource(
                getResources(), R.drawable.ic_arrow_back_white_24dp));
        CustomTabsIntent customTabsIntent = builder.build();

        try {
            customTabsIntent.launchUrl(requireActivity(), Uri.parse(webUrl));
        } catch (Exception e) {
            e.printStackTrace();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }

    /**
     * The old timer is cancelled and replaced and a sync is requested. The lists are then emptied
     * and the adapters notified so stale rows vanish, and the loading state is shown. Last, the
     * loader is restarted so onLoadFinished fills the lists again.
     */
    private void refreshContent(){
        //Banner Timer
        if (bannerTimer != null){
            bannerTimer.cancel();
        }
        bannerTimer = new Timer();
        bannerTimer.schedule(new BannerTimerTask(), 4000, 6000);

        // Requests a sync on every refresh, which includes each onResume.
        JobSyncScheduler.startSync(getContext());
        bannerJobs.clear();
        secondJobs.clear();
        firstJobs.clear();
        firstJobsView.getAdapter().notifyDataSetChanged();
        jobAdapter.notifyDataSetChanged();
        bannerAdapter.notifyDataSetChanged();

        viewPager.setVisibility(View.INVISIBLE);
        dotsIndicator.setVisibility(View.INVISIBLE);
        retryButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        // restartLoader discards the existing CATEGORY_7 loader and builds a new one through
        // onCreateLoader.
        getLoaderManager().restartLoader(AppConstants.CATEGORY_7, null, this);
    }

    /** Featured Image Configuration **/

    private void loadBannerImages(Context context){
        // Uses the URL stored by fetchRemoteConfig, so this runs only after that fetch completes,
        // which loadImages' single caller ensures.
        StringRequest requestImg = new StringRequest(Request.Method.GET, bannerImagesUrl,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        handleResponse((String) response);
                    }

                    public void handleResponse(String response) {
                        try {
                            // The static list is rebuilt on each response. An object missing
                            // weburl or imageurl throws JSONException and leaves the list partly
                            // filled and the banner card as it was.
                            bannerImages = new ArrayList<>();
                            JSONArray jsonArray = new JSONArray(response);

                            for (int i=0; i<jsonArray.length(); i++){
                                JSONObject object = jsonArray.getJSONObject(i);

                                final String link = object.getString("weburl");
                                String imgurl = object.getString("imageurl");

                                FeaturedImage item = new FeaturedImage(imgurl, link);
                                bannerImages.add(item);
                            }
                            Random rand = new Random();
                            // The response can arrive after the fragment is detached; then
                            // getActivity() is null and nothing is shown.
                            if (getActivity() != null){
                                if(bannerImages != null && !bannerImages.isEmpty()){
                                    bannerCard.setVisibility(View.VISIBLE);
                                    // Picks one entry at random, e.g. nextInt(4) gives 0 to 3, so
                                    // each load may show a different banner.
                                    bannerIndex = rand.nextInt(bannerImages.size());
                                    final String img = bannerImages.get(bannerIndex).getImageUrl();
                                    final String link = bannerImages.get(bannerIndex).getWebUrl();
                                    Glide.with(getActivity()).load(img).into(bannerImage);
                                    // Replaces any earlier listener, so a tap opens the link of
                                    // the entry whose image is shown.
                                    bannerCard.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            openCustomTab(link);
                                        }
                                    });
                                } else {
                                    bannerCard.setVisibility(View.INVISIBLE);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.getStackTraceString(error);
                    }
                });

        // A new Volley request queue is created for each call.
        Volley.newRequestQueue(context).add(requestImg);
    }

    /**
     * Shows the first entry of the large-image JSON in the large card. An empty array, an empty
     * first image URL or a request error switches to FeaturedImageTask instead.
     */
    private void loadLargeImage(Context context){
        StringRequest requestImg = new StringRequest(Request.Method.GET, largeImageUrl,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        handleResponse((String) response);
                    }

                    public void handleResponse(String response) {
                        try {
                            // Entries use the same weburl and imageurl keys as the banner JSON,
                            // but only index 0 is ever displayed.
                            largeFeaturedImages = new ArrayList<>();
                            JSONArray jsonArray = new JSONArray(response);
                            Log.e("SJS", "->" + jsonArray.toString());

                            for (int i=0; i<jsonArray.length(); i++){
                                JSONObject object = jsonArray.getJSONObject(i);

                                String link = object.getString("weburl");
                                String imgurl = object.getString("imageurl");
                                FeaturedImage item = new FeaturedImage(imgurl, link);
                                largeFeaturedImages.add(item);
                            }

                            if (getActivity() != null) {
                                if (largeFeaturedImages != null) {
                                    // Without a usable image URL, fall back to the latest posts
                                    if (largeFeaturedImages.isEmpty()
                                            || largeFeaturedImages.get(0).getImageUrl().isEmpty()
                                            || largeFeaturedImages.get(0).getImageUrl().equals("")) {
                                        featuredLargeCard.setVisibility(View.GONE);
                                        new FeaturedImageTask().execute();
                                        // Returning here skips the display branch below.
                                        return;
                                    }
                                }
                                if (largeFeaturedImages != null && !largeFeaturedImages.isEmpty()) {
                                    featuredLargeCard.setVisibility(View.VISIBLE);
                                    String img = largeFeaturedImages.get(0).getImageUrl();
                                    final String link = largeFeaturedImages.get(0).getWebUrl();
                                    Glide.with(getActivity()).load(img).into(featuredLargeImage);
                                    featuredLargeCard.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            openCustomTab(link);
                                        }
                                    });

                                } else {
                                    featuredLargeCard.setVisibility(View.GONE);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        // A failed request takes the same fallback as an empty result.
                        featuredLargeCard.setVisibility(View.GONE);
                        new FeaturedImageTask().execute();
                    }
                });

        Volley.newRequestQueue(context).add(requestImg);

    }

    /**
     * Fallback source for the large card: reads the posts API off the UI thread and shows the
     * first post's featured image.
     */
    private class FeaturedImageTask extends AsyncTask<ArrayList<FeaturedImage>, Void, ArrayList>{

        /**
         * Returns null when the read throws IOException or gives an empty body. A JSON error part
         * way through returns the items parsed so far, possibly none.
         */
        protected ArrayList<FeaturedImage> fetchFeaturedImages(ArrayList<FeaturedImage>[] largeFeaturedImages){

            URL url = HttpUtils.toUrl(AppConstants.POSTS_API_URL);
            String jsonResponse;
            try {
                jsonResponse = HttpUtils.readUrl(url);
            } catch (IOException e) {
                jsonResponse = null;
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(jsonResponse)){
                return null;
            }
            String img, link;
            // Assigns the static field, so the list is shared and replaced on each run.
            featuredImages = new ArrayList<>();

            try {
                JSONArray jsonArray = new JSONArray(jsonResponse);

                for (int i=0; i<jsonArray.length(); i++){
                    JSONObject object = jsonArray.getJSONObject(i);
                    // Posts supply link and fimg_url, keys that differ from the configured JSON.
                    link = object.getString("link");
                    img = object.getString("fimg_url");

                    FeaturedImage item = new FeaturedImage(img, link);
                    featuredImages.add(item);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            for (FeaturedImage image : featuredImages) {
                Log.i("Member", "" + image.getWebUrl());
            }

            return featuredImages;
        }

        protected void showFeaturedImage(ArrayList<FeaturedImage> featuredImages){
            // The result is dropped when getActivity() is null, and the views are left as they are.
            if (getActivity() == null){
                return;
            }

            // A null result from a failed fetch and an empty list both hide the card.
            if (featuredImages != null && !featuredImages.isEmpty()){
                featuredLargeCard.setVisibility(View.VISIBLE);
                final String img = featuredImages.get(0).getImageUrl();
                final String link = featuredImages.get(0).getWebUrl();
                Glide.with(getActivity()).load(img).into(featuredLargeImage);
                featuredLargeCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openCustomTab(link);
                    }
                });
            } else {
                featuredLargeCard.setVisibility(View.GONE);
            }

        }

        @Override
        protected ArrayList doInBackground(ArrayList[] param) {
            return fetchFeaturedImages(param);
        }

        @Override
        protected void onPostExecute(ArrayList result) {
            // onPostExecute runs on the UI thread, so showFeaturedImage can change the views.
            showFeaturedImage(result);
        }
    }

    /**
     * Fetches and activates Remote Config, with server fetches throttled to one per 3600 seconds
     * and defaults from firebase_remote_params. The completion handler runs whether or not the
     * fetch succeeded, so the two image URLs come from the active values or the defaults.
     * loadImages runs only after both are stored.
     */
    private void fetchRemoteConfig(){
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.firebase_remote_params);
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(requireActivity(), new OnCompleteListener() {
                    @Override
                    public void onComplete(Task task) {
                        if (task.isSuccessful()) {
                            // getResult() is true when newly fetched values were activated.
                            boolean updated = (Boolean) task.getResult();
                            Log.d("FirstFragment", "Fetch succeeded");
                            Log.d("FirstFragment", "Config params updated: " + updated);
                        } else {
                            Log.d("FirstFragment", "Fetch failed");
                        }
                        bannerImagesUrl = mFirebaseRemoteConfig.getString("featured_banner_images_json_url");
                        largeImageUrl = mFirebaseRemoteConfig.getString("featured_large_image_json_url");
                        loadImages();
                    }
                });

    }

    /**
     * The retry button doubles as the message: its text names the cause, and tapping it calls
     * refreshContent.
     */
    private void showEmptyState(){
        progressBar.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        dotsIndicator.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
        retryButton.setText(R.string.no_jobs_found);
        bannerAdapter.notifyDataSetChanged();
    }

    /**
     * Same layout as showEmptyState but with the no-network text; populateJobs picks it when
     * NetworkUtils reports no connection.
     */
    private void showNoNetwork(){
        progressBar.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        dotsIndicator.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
        retryButton.setText(R.string.no_network_connection);
        bannerAdapter.notifyDataSetChanged();
    }

    /** Loading Ads **/

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent pixels, e.g. 1080 px at density 2.625 gives 411
        // dp after truncation.
        int adWidth = (int) (widthPixels / density);

        // Returns a banner of that width with a height chosen for the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), adWidth);
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The size must be on the AdView before loadAd is called.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad.
        adView.loadAd(adRequest);
    }

    /**
     * Starts both image requests at once; each updates its own card when its response arrives.
     */
    private void loadImages(){
        loadBannerImages(getContext());
        loadLargeImage(getContext());
    }

}
