/*
 * Binds saved JobItem rows to item_saved_job views and sends two kinds of tap to one
 * ItemActionListener: taps on the row and taps on its remove icon. Each ViewHolder wires both
 * listeners once, when it is created. Each listener reads the adapter position at tap time, so a
 * recycled holder reports the row it shows now. onBindViewHolder sets only the title.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvalio.sarkarijobs.R;

import java.util.List;

import app.rater.ItemActionListener;
import model.JobItem;

/**
 * Shows each kept job's title with a remove icon. A row tap goes to onItemClick, the icon to
 * onItemAction.
 */
public class JobsAdapter extends RecyclerView.Adapter<JobsAdapter.ViewHolder> {

    private List<JobItem> jobs;
    private Context context;
    private ItemActionListener listener;

    public JobsAdapter(List<JobItem> jobs, Context context, ItemActionListener listener) {
        this.jobs = jobs;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_saved_job, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.titleView.setText(jobs.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        // The count comes from the caller's list. After removing an entry, the caller must notify
        // the adapter so the count and the rows agree.
        return jobs.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView removeView;

        ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.job_title);
            removeView = itemView.findViewById(R.id.remove_icon);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, getAdapterPosition());
                }
            });
            // The icon has its own click listener, which consumes its taps. A tap on it therefore
            // reaches onItemAction and not the row's onItemClick.
            removeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemAction(v, getAdapterPosition());
                }
            });
        }
    }
}
