/*
 * Feeds a RecyclerView with job rows. Each ViewHolder finds the title and description views once
 * and forwards taps, by adapter position, to the ItemClickListener given to the constructor.
 * onBindViewHolder fills those views for the bound JobItem. updateList swaps in another list
 * reference and redraws all rows.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvalio.sarkarijobs.R;

import java.util.List;

import app.rater.ItemClickListener;
import model.JobItem;

/**
 * Shows each job's title and, when it has one, its description. The adapter keeps the list it is
 * given, so callers change that list and notify.
 */
public class JobAdapter2 extends RecyclerView.Adapter<JobAdapter2.ViewHolder> {

    private List<JobItem> jobs;
    private Context context;
    private ItemClickListener listener;

    public JobAdapter2(List<JobItem> jobs, Context context, ItemClickListener listener) {
        this.jobs = jobs;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_job, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JobItem job = jobs.get(position);
        holder.titleView.setText(job.getTitle());
        holder.descriptionView.setText(job.getDescription());
        // Visibility is set on every bind, in both directions, because holders are recycled: a row
        // that hid an empty description must show the next job's. TextUtils.isEmpty treats null
        // and "" alike, so either one collapses the line.
        holder.descriptionView.setVisibility(TextUtils.isEmpty(job.getDescription()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return jobs.size();
    }

    /**
     * Keeps the list object passed in, not a copy. notifyDataSetChanged rebinds every visible row
     * without item animations.
     */
    public void updateList(List<JobItem> jobs) {
        this.jobs = jobs;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView descriptionView;

        ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.job_title);
            descriptionView = itemView.findViewById(R.id.job_description);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it reflects where the holder sits now,
                    // not where it was first bound.
                    listener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }
}
