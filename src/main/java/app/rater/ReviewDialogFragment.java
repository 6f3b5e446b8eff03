/*
 * Builds its view from review_dialog_box and fills the title and body from static fields on
 * HttpUtils. Rate now opens the store listing and then closes. Not now and the close icon only
 * close it. onStart then fits the window to its content.
 */
package app.rater;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvalio.sarkarijobs.R;
import com.jalvalio.sarkarijobs.activity.MainActivity;

/**
 * Review prompt with text from HttpUtils.TITLE and HttpUtils.MESSAGE, then HttpUtils.updateNotes when
 * the store page gave any. Unlike RateDialogFragment it stores nothing, so no button stops it from
 * being shown again.
 */
public class ReviewDialogFragment extends androidx.fragment.app.DialogFragment {

    /**
     * Copied when the class loads, so it holds whatever MainActivity.packageName was at that
     * moment.
     */
    private static final String PACKAGE_NAME = MainActivity.packageName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.review_dialog_box, container, false);
        TextView rate_now = rootView.findViewById(R.id.rate_now);
        TextView title = rootView.findViewById(R.id.title);
        TextView desc = rootView.findViewById(R.id.desc);
        // Lets the body text scroll inside its TextView when the message and notes are longer than
        // the box.
        desc.setMovementMethod(new ScrollingMovementMethod());
        // The not now control is looked up by the remind_later id from the layout.
        TextView not_now = rootView.findViewById(R.id.remind_later);
        ImageView close_icon = rootView.findViewById(R.id.close_icon);

        title.setText(HttpUtils.TITLE);
        // MESSAGE is parsed as HTML, so any tags in it are shown as formatting rather than as
        // text.
        desc.setText(Html.fromHtml(HttpUtils.MESSAGE));
        if (!HttpUtils.updateNotes.isEmpty()) {
            // The update notes are appended as plain text after a blank line, below the formatted
            // message.
            desc.append("\n\n" + HttpUtils.updateNotes);
        }

        rate_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store listing for this package through a market: URI, then closes the
                // dialog.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+PACKAGE_NAME)));
                dismiss();
            }
        });

        not_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        close_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return rootView;
    }

    @Override
    public void onStart(){
        super.onStart();
        Dialog dialog = getDialog();
        // There is no window to change when the fragment isn't shown as a dialog.
        if(dialog != null){
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Sizes the window to the content and clears its background so the layout's own shape
            // shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
