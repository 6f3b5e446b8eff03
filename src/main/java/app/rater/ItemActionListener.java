/*
 * Callback contract for list items that report both a plain click and a separate action, each with
 * the item's position.
 */
package app.rater;

import android.view.View;

public interface ItemActionListener {
    void onItemClick(View v, int pos);
    void onItemAction(View v, int pos);
}
