/*
 * Builds a menu screen with a daily quote card and rows that open other activities, the store
 * listing or a share sheet. onCreateView applies the saved language via HttpUtils.setLanguage,
 * inflates the layout, then shows the quote held in the static HttpUtils.quote, loading one first
 * if none is cached. refreshQuote copies that shared quote into the two text views, so it needs
 * both the views and HttpUtils.quote set first. Tapping the card loads another quote and redraws
 * it, and the share button sends the current quote through shareQuote. Menu items are cleared so
 * no action bar items appear on this screen.
 */
package com.jalvalio.sarkarijobs.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.rater.HttpUtils;
import com.jalvalio.sarkarijobs.R;
import com.jalvalio.sarkarijobs.activity.AboutActivity;
import com.jalvalio.sarkarijobs.activity.DisclaimerActivity;
import com.jalvalio.sarkarijobs.activity.HelpActivity;
import com.jalvalio.sarkarijobs.activity.MainActivity;
import com.jalvalio.sarkarijobs.activity.SettingsActivity;
import com.jalvalio.sarkarijobs.activity.UsefulLinksActivity;

/**
 * A simple {@link Fragment} subclass.
 */
public class MoreFragment extends Fragment {
    /**
     * Set in onCreateView and filled by refreshQuote; refreshQuote must not run before they are
     * found.
     */
    private TextView quoteTextView;
    private TextView authorTextView;

    private void openStore(int store) {
        // SARKARI JOBS market uri
        String appPackageName = MainActivity.packageName;
        // The market: URI is tried first; when no installed app handles it, the
        // ActivityNotFoundException branch opens the same package's page in the browser.
        Uri marketUrl = Uri.parse("market://details?id=" + appPackageName);

        // Create a new intent to view the app URI in the Google Play Store
        final Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUrl);

        // Open the store in its own task, kept out of the history
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            // SARKARI JOBS play store uri
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    private void shareApp() {
        String apkURL = MainActivity.packageName;
        // Shares a fixed text plus the store link built from MainActivity.packageName.
        String message = "\n#1 Android App for Latest Government Jobs Notifications\n\n" + "https://play.google.com/store/apps/details?id=" + apkURL;
        String sharingApp = getResources().getString(R.string.share_with);
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, sharingApp);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, message);
        // createChooser shows the app picker every time, even if a default share target exists.
        startActivity(Intent.createChooser(sharingIntent, "Sharing is Caring"));
    }

    private void shareQuote(String quote, String author) {
        String sharingApp = getResources().getString(R.string.share_with);
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String subject = sharingApp;
        String text = "";
        // A non-null author is added to the subject after " : " and the text becomes the quote
        // plus a newline; with a null author the subject is just the share string, and a null
        // quote as well leaves the text empty.
        if (author != null) {
            subject = sharingApp + " : " + author;
            text = quote + "\n";
        } else {
            if (quote != null) {
                text = quote + "\n";
            }
        }

        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(sharingIntent, "Share this Quote"));
    }

    private void refreshQuote() {
        // Reads the shared static quote, which must be non-null here; onCreateView loads one first
        // when it is null.
        quoteTextView.setText(HttpUtils.quote.getText());
        authorTextView.setText(HttpUtils.quote.getAuthor());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the onCreateOptionsMenu below is called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes items inflated before this callback, leaving this screen without action bar
        // items.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SharedPreferences settings =
                PreferenceManager.getDefaultSharedPreferences(
                        requireActivity());
        String language = settings.getString(getString(R.string.key_language),
                getString(R.string.default_language_value));
        // Applied before the layout is inflated and before any quote is loaded.
        HttpUtils.setLanguage(requireActivity(), language);

        View rootView = inflater.inflate(R.layout.fragment_more, container, false);

        quoteTextView = (TextView) rootView.findViewById(R.id.quote_text_view);
        authorTextView = (TextView) rootView.findViewById(R.id.author_text_view);

        ImageButton imageButton = (ImageButton) rootView.findViewById(R.id.share_image_view);
        // Loads a quote only when none is cached; otherwise the one from an earlier load is
        // reused.
        if (HttpUtils.quote == null) {
            HttpUtils.loadQuote(getContext());
        }
        refreshQuote();
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds "text\n- author", e.g. "Be kind" by "Anon" becomes "Be kind\n- Anon"; the
                // from_daily_quote string goes in as shareQuote's author argument, so it lands in
                // the subject and one more newline ends the text.
                String quote = HttpUtils.quote.getText() + "\n" +
                        "- " + HttpUtils.quote.getAuthor();
                String sharingApp = getResources().getString(R.string.from_daily_quote);
                shareQuote(quote, sharingApp);
            }
        });

        final FrameLayout quoteLayout = (FrameLayout) rootView.findViewById(R.id.quote_card_view);

        Animation fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        final Animation fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);

        quoteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fade out, loadQuote, refreshQuote and fade in run back to back on the UI thread,
                // so refreshQuote shows whatever HttpUtils.quote holds once loadQuote returns.
                quoteLayout.startAnimation(fadeOutAnimation);
                HttpUtils.loadQuote(getContext());
                refreshQuote();
                quoteLayout.startAnimation(fadeInAnimation);
            }
        });

        // The links, help, settings, disclaimer and about rows each start their own activity with
        // no extras.
        LinearLayout usefulLinksLayout = (LinearLayout) rootView.findViewById(R.id.useful_links_layout);
        usefulLinksLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent usefulLinksIntent = new Intent(getActivity(), UsefulLinksActivity.class);
                startActivity(usefulLinksIntent);
            }
        });

        LinearLayout helpLayout = (LinearLayout) rootView.findViewById(R.id.help_layout);
        helpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent helpIntent = new Intent(getActivity(), HelpActivity.class);
                startActivity(helpIntent);
            }
        });

        LinearLayout shareLayout = (LinearLayout) rootView.findViewById(R.id.share_layout);
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the chooser with the app's store link.
                shareApp();
            }
        });

        LinearLayout rateLayout = (LinearLayout) rootView.findViewById(R.id.rate_layout);
        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rate row and the bookmarks row both go through openStore to the app's store
                // listing.
                openStore(2);
            }
        });

        LinearLayout bookmarksLayout = (LinearLayout) rootView.findViewById(R.id.my_bookmarks_layout);
        bookmarksLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStore(1);
            }
        });

        LinearLayout settingsLayout = (LinearLayout) rootView.findViewById(R.id.settings_layout);
        settingsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent settingsIntent = new Intent(getActivity(), SettingsActivity.class);
                startActivity(settingsIntent);
            }
        });

        LinearLayout disclaimerLayout = (LinearLayout) rootView.findViewById(R.id.disclaimer_layout);
        disclaimerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent disclaimerIntent = new Intent(getActivity(), DisclaimerActivity.class);
                startActivity(disclaimerIntent);
            }
        });

        LinearLayout aboutLayout = (LinearLayout) rootView.findViewById(R.id.about_layout);
        aboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent aboutIntent = new Intent(getActivity(), AboutActivity.class);
                startActivity(aboutIntent);
            }
        });

        TextView developerNameTextView = (TextView) rootView.findViewById(R.id.dev_name_text_view);
        developerNameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the publisher page on the Play web store with any app that handles
                // ACTION_VIEW for https links.
                Intent browserIntent =
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/dev?id=" +
                                        "YOUR_DEVELOPER_ID"));
                startActivity(browserIntent);
            }
        });
        return rootView;
    }

}
