/*
 * Click handler that deletes a grammar-error row by removing the entry at the holder's position
 * from the adapter's errors list and telling the RecyclerView the row is gone.
 */
package ai.ui.list;

import android.view.View;

public final class RemoveRowClickListener implements View.OnClickListener {
    public final GrammarErrorAdapter adapter;
    public final GrammarErrorAdapter.GrammarErrorViewHolder holder;

    public RemoveRowClickListener(GrammarErrorAdapter grammarErrorAdapter, GrammarErrorAdapter.GrammarErrorViewHolder grammarErrorViewHolder) {
        this.adapter = grammarErrorAdapter;
        this.holder = grammarErrorViewHolder;
    }

    @Override
    public final void onClick(View view) {
        GrammarErrorAdapter adapter = this.adapter;
        GrammarErrorAdapter.GrammarErrorViewHolder holder = this.holder;
        // The entry is removed from the list before the RecyclerView is notified, so the item
        // count is consistent when it asks; no listener is called afterwards.
        adapter.errors.remove(holder.getAdapterPosition());
        adapter.notifyItemRemoved(holder.getAdapterPosition());
    }
}
