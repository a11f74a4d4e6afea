/*
 * Click handler that removes a counter row from the adapter's backing list and notifies the
 * RecyclerView. It then calls the adapter's listener so the owner can react to the shorter list.
 */
package ai.ui.list;

import android.view.View;

public final class DeleteItemClickListener implements View.OnClickListener {
    public final CounterResultAdapter adapter;
    public final CounterResultAdapter.CounterViewHolder holder;

    public DeleteItemClickListener(CounterResultAdapter counterResultAdapter, CounterResultAdapter.CounterViewHolder counterViewHolder) {
        this.adapter = counterResultAdapter;
        this.holder = counterViewHolder;
    }

    @Override
    public final void onClick(View view) {
        CounterResultAdapter adapter = this.adapter;
        CounterResultAdapter.CounterViewHolder holder = this.holder;
        // The entry leaves the list first, so the adapter's item count already matches when
        // notifyItemRemoved makes the RecyclerView query it.
        adapter.items.remove(holder.getAdapterPosition());
        adapter.notifyItemRemoved(holder.getAdapterPosition());
        adapter.listener.invoke();
    }
}
