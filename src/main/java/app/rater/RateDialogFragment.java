/*
 * Rate prompt shown by AppRater. Its buttons write to the same apprater preferences that AppRater
 * reads. Rate now and no thanks set dontshowagain, which ends the prompts for good. Remind later
 * and the close icon zero the launch count and first-launch time, so counting starts over. onStart
 * then sizes the dialog window.
 */
package app.rater;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvalio.sarkarijobs.R;
import com.jalvalio.sarkarijobs.activity.MainActivity;

public class RateDialogFragment extends androidx.fragment.app.DialogFragment {

    /**
     * The value is copied once, when the class loads, so a later change to
     * MainActivity.packageName is not seen here.
     */
    private static final String PACKAGE_NAME = MainActivity.packageName;

    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same file and mode AppRater opens.
        prefs = getContext().getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // One editor is created here and reused by every button. The apply call has no edits
        // queued yet.
        prefsEditor = prefs.edit();
        prefsEditor.apply();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated through the activity's inflater, so getActivity() must not be
        // null at this point.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.rate_dialog_box, container, false);
        TextView rate_now = rootView.findViewById(R.id.rate_now);
        TextView remind_later = rootView.findViewById(R.id.remind_later);
        TextView no_thanks = rootView.findViewById(R.id.no_thanks);
        ImageView close_icon = rootView.findViewById(R.id.close_icon);

        rate_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the app's store listing through a market: URI before the flag is saved and
                // the dialog closes.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+PACKAGE_NAME)));
                if(prefsEditor != null) {
                    // AppRater checks this flag first and returns at once on every later call.
                    prefsEditor.putBoolean("dontshowagain", true);
                    // commit writes the change at once, on the calling thread, before the dialog
                    // goes away.
                    prefsEditor.commit();
                }
                dismiss();
            }
        });

        remind_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(prefsEditor != null) {
                    // Zeroing both values makes AppRater's next call take the current time as the
                    // first launch. The prompt then needs ten more launches and five more days.
                    prefsEditor.putLong("launch_count", 0);
                    prefsEditor.putLong("date_firstlaunch", 0);
                    prefsEditor.commit();
                }
                dismiss();
            }
        });

        no_thanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(prefsEditor != null) {
                    // This button does the same as rate now but without opening the store.
                    prefsEditor.putBoolean("dontshowagain", true);
                    prefsEditor.commit();
                }
                dismiss();
            }
        });

        close_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(prefsEditor != null) {
                    // The close icon behaves like remind later, not like no thanks.
                    prefsEditor.putLong("launch_count", 0);
                    prefsEditor.putLong("date_firstlaunch", 0);
                    prefsEditor.commit();
                }
                dismiss();
            }
        });
        return rootView;
    }

    @Override
    public void onStart(){
        super.onStart();
        setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Light_Dialog);
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, so the window is only
        // changed when it is.
        if(dialog != null){
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // A transparent window background lets the inflated layout's own background show as
            // the dialog's shape.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
