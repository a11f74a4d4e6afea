/*
 * Shows filter previews in a RecyclerView list. Each row has the preset title, its thumbnail and a
 * marker that is visible only on the row at selectedPosition. Binding creates a
 * FilterClickListener per row that holds the bound position and item. On a click, that listener
 * updates selectedPosition, rebinds every row and passes the item to the OnFilterSelectedListener
 * given at construction.
 */
package lorvetix.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lorvetix.R;

import java.util.ArrayList;

public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    public final ArrayList<FilterItem> items;
    public final OnFilterSelectedListener listener;
    /**
     * Starts at 0, so the first item shows the marker before any click.
     */
    public int selectedPosition = 0;

    public FilterAdapter(ArrayList<FilterItem> items, OnFilterSelectedListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ge, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(FilterViewHolder holder, int position) {
        FilterItem item = items.get(position);
        holder.titleView.setText(item.title);
        holder.thumbView.setImageBitmap(item.thumbnail);
        // The listener captures this position at bind time; the full rebind after each click keeps
        // positions and markers in step with the list.
        holder.itemView.setOnClickListener(new FilterClickListener(this, position, item));
        holder.selectedView.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);

    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class FilterViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final ImageView thumbView;
        public final View selectedView;

        public FilterViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.ahx);
            thumbView = view.findViewById(R.id.xc);
            selectedView = view.findViewById(R.id.ane);
        }
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(FilterItem item);
    }
}
