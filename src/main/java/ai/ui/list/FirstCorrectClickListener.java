/*
 * Click handler that applies the first suggested correction of a grammar error by passing the
 * error, choice index 0 and the row's position to the adapter's listener.
 */
package ai.ui.list;

import android.view.View;

import com.nornezo.lorvetix.ai.service.GrammarError;

public final class FirstCorrectClickListener implements View.OnClickListener {
    public final GrammarError grammarError;
    public final GrammarErrorAdapter adapter;
    public final GrammarErrorAdapter.GrammarErrorViewHolder holder;

    public FirstCorrectClickListener(GrammarError grammarError, GrammarErrorAdapter grammarErrorAdapter, GrammarErrorAdapter.GrammarErrorViewHolder grammarErrorViewHolder) {
        this.grammarError = grammarError;
        this.adapter = grammarErrorAdapter;
        this.holder = grammarErrorViewHolder;
    }

    @Override
    public final void onClick(View view) {
        GrammarError grammarError = this.grammarError;
        GrammarErrorAdapter adapter = this.adapter;
        GrammarErrorAdapter.GrammarErrorViewHolder holder = this.holder;
        // With no corrections there is nothing at index 0, so the click is ignored; one or more
        // corrections let it through.
        if (grammarError.getCorrects().size() < 1) {
            return;
        }
        // Index 0 picks the first entry of getCorrects(), and the position tells the listener
        // which row to update.
        adapter.listener.invoke(grammarError, 0, holder.getAdapterPosition());
    }
}
