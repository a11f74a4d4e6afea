/*
 * Click handler that lowers a counter result's count by one, keeps it at zero or above, and asks
 * the adapter to redraw that row.
 */
package ai.ui.list;

import android.view.View;

import com.nornezo.lorvetix.ai.service.AiCounterResultItem;

public final class DecrementCountClickListener implements View.OnClickListener {
    public final AiCounterResultItem item;
    public final CounterResultAdapter adapter;
    public final CounterResultAdapter.CounterViewHolder holder;

    public DecrementCountClickListener(AiCounterResultItem aiCounterResultItem, CounterResultAdapter counterResultAdapter, CounterResultAdapter.CounterViewHolder counterViewHolder) {
        this.item = aiCounterResultItem;
        this.adapter = counterResultAdapter;
        this.holder = counterViewHolder;
    }

    @Override
    public final void onClick(View view) {
        AiCounterResultItem item = this.item;
        CounterResultAdapter adapter = this.adapter;
        CounterResultAdapter.CounterViewHolder holder = this.holder;
        item.setCount(item.getCount() - 1);
        // The clamp runs after the decrement, so a count of 0 becomes -1 and is reset to 0, and
        // repeated clicks never leave it negative.
        if (item.getCount() < 0) {
            item.setCount(0);
        }
        // The holder's current adapter position is used, so the row that gets redrawn is the one
        // where the item sits now.
        adapter.notifyItemChanged(holder.getAdapterPosition());
    }
}
