/*
 * Click handler that applies the second suggested correction of a grammar error, passing the
 * error, choice index 1 and the row's position to the adapter's listener.
 */
package ai.ui.list;

import android.view.View;

import com.nornezo.lorvetix.ai.service.GrammarError;

public final class SecondCorrectClickListener implements View.OnClickListener {
    public final GrammarError grammarError;
    public final GrammarErrorAdapter adapter;
    public final GrammarErrorAdapter.GrammarErrorViewHolder holder;

    public SecondCorrectClickListener(GrammarError grammarError, GrammarErrorAdapter grammarErrorAdapter, GrammarErrorAdapter.GrammarErrorViewHolder grammarErrorViewHolder) {
        this.grammarError = grammarError;
        this.adapter = grammarErrorAdapter;
        this.holder = grammarErrorViewHolder;
    }

    @Override
    public final void onClick(View view) {
        GrammarError grammarError = this.grammarError;
        GrammarErrorAdapter adapter = this.adapter;
        GrammarErrorAdapter.GrammarErrorViewHolder holder = this.holder;
        // Index 1 exists only with at least two corrections, so an error with zero or one
        // correction ignores the click.
        if (grammarError.getCorrects().size() < 2) {
            return;
        }
        // Index 1 picks the second entry of getCorrects().
        adapter.listener.invoke(grammarError, 1, holder.getAdapterPosition());
    }
}
