/*
 * Binds a list of CategoryItem to RecyclerView rows and turns a row tap into navigation.
 * onCreateViewHolder inflates item_category. Each ViewHolder looks up its logo and name views once
 * and installs one click listener. onBindViewHolder then only refreshes those two views for the
 * position. The list is held by reference, so changes the caller makes appear only after the
 * caller notifies the adapter.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvalio.sarkarijobs.R;
import com.jalvalio.sarkarijobs.activity.ExploreActivity;

import java.util.List;

import model.CategoryItem;

/**
 * Shows each category's logo and name. A tap opens ExploreActivity with the category's name as
 * "title" and its page as "url".
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private Context context;
    private List<CategoryItem> categories;

    public CategoryAdapter(Context context, List<CategoryItem> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CategoryItem category = categories.get(position);
        // getLogo is used as a drawable resource id, so it must name a resource packaged with the
        // app.
        holder.logoView.setImageResource(category.getLogo());
        holder.nameView.setText(category.getName());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView logoView;
        TextView nameView;

        ViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.category_logo);
            nameView = itemView.findViewById(R.id.category_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the row is tapped, not stored at bind time, so a
                    // recycled holder opens the category it currently shows.
                    CategoryItem category = categories.get(getAdapterPosition());
                    Intent intent = new Intent(context, ExploreActivity.class);
                    intent.putExtra("title", category.getName());
                    intent.putExtra("url", category.getUrl());
                    context.startActivity(intent);
                }
            });
        }
    }
}
