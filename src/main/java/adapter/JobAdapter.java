package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import model.JobItem;

/**
 * List adapter for a layout whose root is a TextView; each row shows the item's title.
 */
public class JobAdapter extends ArrayAdapter<JobItem> {

    public JobAdapter(Context context, int layoutResId, List<JobItem> items) {
        super(context, layoutResId, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getTitle());
        return view;
    }
}
