/*
 * Callback contract for list items that report only a click, with the view and the item's
 * position.
 */
package app.rater;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View v, int pos);
}
