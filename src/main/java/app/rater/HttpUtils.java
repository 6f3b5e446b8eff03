/*
 * Gathers the app's shared static helpers and state. It holds the version and store-page
 * constants, the mutable latestVersion, updateNotes and quote fields, page fetching and parsing,
 * and small Activity helpers for locale, theme, status bar, snackbars and sharing. fetchJobs turns
 * a listing page into JobItem objects, and fetchPage returns a page's body HTML. Both catch
 * failures and report them as an empty list or null, so their loader callers need no try blocks.
 * readUrl is a lower-level blocking GET that throws IOException instead.
 */
package app.rater;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.jalvalio.sarkarijobs.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import model.JobItem;

public class HttpUtils {

    public static final String versionName = "1.0.0";
    /** Newest version on the store page; MainActivity's version check overwrites it. */
    public static String latestVersion = versionName;
    public static String updateNotes = "";

    public static final String appPageUrl = "https://play.google.com/store/apps/details?id=com.jalvalio.sarkarijobs";
    public static final String appPageUrlHindi = appPageUrl + "&hl=hi";

    public static final String TITLE = "New version available";
    public static final String MESSAGE = "<b>A newer version of the app is available.</b><br>"
            + "Update now to get the latest features and fixes.";
    public static final String SHARE_TEXT = "Find the latest government job postings in this app: " + appPageUrl;

    /**
     * Stays null until loadQuote runs, so code that reads it must call loadQuote first.
     */
    public static Quote quote;

    public static class Quote {
        private String text;
        private String author;

        public Quote(String text, String author) {
            this.text = text;
            this.author = author;
        }

        public String getText() {
            return text;
        }

        public String getAuthor() {
            return author;
        }
    }

    /** Picks a random quote and its author (same index) from the app's resources. */
    public static void loadQuote(Context context) {
        String[] texts = context.getResources().getStringArray(R.array.quotes);
        String[] authors = context.getResources().getStringArray(R.array.quote_authors);
        // nextInt(length) gives 0 to length-1. With 3 quotes the index is 0, 1 or 2 and picks the
        // author at the same index, so quote_authors needs at least as many entries as quotes. The
        // quotes array must not be empty.
        int index = new Random().nextInt(texts.length);
        quote = new Quote(texts[index], authors[index]);
    }

    /**
     * A malformed string gives null rather than an exception, so callers check the result before
     * passing it to readUrl.
     */
    public static URL toUrl(String stringUrl) {
        try {
            return new URL(stringUrl);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    /**
     * Blocking, so it must run off the main thread. An HTTP error status (400 and up) makes
     * getInputStream throw IOException.
     */
    public static String readUrl(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("GET");
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads 8 KB at a time until read returns -1, so a body of any length is collected
            // before it is decoded.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decodes as UTF-8 whatever charset the server declares.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // Runs after try-with-resources has closed the stream, and also when reading throws.
            connection.disconnect();
        }
    }

    /**
     * The page's postings in page order: each li holding a link gives a JobItem with the link's
     * text, its absolute href and the rest of the li's text. Empty list on any failure.
     */
    public static List<JobItem> fetchJobs(String url) {
        List<JobItem> jobs = new ArrayList<>();
        try {
            // Jsoup fetches and parses in one blocking call. It keeps the fetched URL as the base
            // for resolving relative links.
            Document doc = Jsoup.connect(url).get();
            // Visits every li in document order. An li nested inside another is visited on its own
            // as well.
            for (Element item : doc.select("li")) {
                Element link = item.selectFirst("a[href]");
                // An li without a link yields no posting.
                if (link == null) {
                    continue;
                }
                // The copy lets the link be removed to get the description without changing doc.
                // link still points into doc, so its text and href stay readable. For example,
                // "<a>Post one</a> Apply by <b>June</b>" gives the title "Post one" and the
                // description "Apply by June".
                Element rest = item.clone();
                // The clone has the same structure, so the same selector finds the same first link
                // and the result is not null here.
                rest.selectFirst("a[href]").remove();
                jobs.add(new JobItem(link.text(), rest.text().trim(), link.attr("abs:href")));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Postings parsed before the failure are dropped, so callers get all of them or none.
            return new ArrayList<>();
        }
        return jobs;
    }

    /** The page's body HTML, null on failure. */
    public static String fetchPage(String url) {
        try {
            // body().html() is the inner HTML of body, without the head.
            return Jsoup.connect(url).get().body().html();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void initialize(Activity activity) {
        // Nothing to set up: the other members take what they need from their arguments.
    }

    public static void setLanguage(Activity activity, String language) {
        Resources resources = activity.getResources();
        Configuration config = resources.getConfiguration();
        // Locale takes a language code such as "hi". updateConfiguration changes these Resources
        // in place, so only text loaded afterwards uses the new language and views already
        // inflated keep theirs.
        config.setLocale(new Locale(language));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /** Stores the category choice under category_key, where Settings reads it. */
    public static void saveSetting(Context context, String category) {
        // apply writes in the background and reports no failure.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.category_key), category)
                .apply();
    }

    /** Call before setContentView. */
    public static void applyTheme(Activity activity, String value) {
        // Any other value, including the light default, selects AppTheme. value must not be null.
        if (value.equals(activity.getString(R.string.settings_theme_midnight))) {
            activity.setTheme(R.style.AppThemeMidnight);
        } else {
            activity.setTheme(R.style.AppTheme);
        }
    }

    public static void setStatusBarColor(Activity activity) {
        TypedValue typedValue = new TypedValue();
        // Resolves the attribute through the activity's current theme, so the color follows
        // whichever theme applyTheme set. true follows references through to the final value.
        activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimaryDark, typedValue, true);
        activity.getWindow().setStatusBarColor(typedValue.data);
    }

    public static void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static void shareJob(Activity activity, String text, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser is shown on every share, even when the user has set a default app.
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
