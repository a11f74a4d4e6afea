/*
 * Click handler that adds one to a counter result's count and asks the adapter to redraw that row;
 * unlike the decrement handlers, it sets no upper bound.
 */
package ai.ui.list;

import android.view.View;

import com.nornezo.lorvetix.ai.service.AiCounterResultItem;

public final class IncrementCountClickListener implements View.OnClickListener {
    public final AiCounterResultItem item;
    public final CounterResultAdapter adapter;
    public final CounterResultAdapter.CounterViewHolder holder;

    public IncrementCountClickListener(AiCounterResultItem aiCounterResultItem, CounterResultAdapter counterResultAdapter, CounterResultAdapter.CounterViewHolder counterViewHolder) {
        this.item = aiCounterResultItem;
        this.adapter = counterResultAdapter;
        this.holder = counterViewHolder;
    }

    @Override
    public final void onClick(View view) {
        AiCounterResultItem item = this.item;
        CounterResultAdapter adapter = this.adapter;
        CounterResultAdapter.CounterViewHolder holder = this.holder;
        // The item is changed in place, and notifyItemChanged only triggers a rebind, which then
        // reads the new count.
        item.setCount(item.getCount() + 1);
        adapter.notifyItemChanged(holder.getAdapterPosition());
    }
}
