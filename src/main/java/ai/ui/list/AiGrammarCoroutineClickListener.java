/*
 * Click handler for a notebook row that starts a coroutine in GlobalScope on the IO dispatcher. It
 * hands the row's item, adapter and view holder to NotebookBindCoroutine, so that work runs off
 * the main thread.
 */
package ai.ui.list;

import android.view.View;

import app.data.entity.NoteBookItem;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class AiGrammarCoroutineClickListener implements View.OnClickListener {
    public final NoteBookItem noteItem;
    public final AiTextNotebookAdapter adapter;
    public final AiTextNotebookAdapter.NotebookViewHolder viewHolder;

    public AiGrammarCoroutineClickListener(NoteBookItem noteBookItem, AiTextNotebookAdapter aiTextNotebookAdapter, AiTextNotebookAdapter.NotebookViewHolder notebookViewHolder) {
        this.noteItem = noteBookItem;
        this.adapter = aiTextNotebookAdapter;
        this.viewHolder = notebookViewHolder;
    }

    @Override
    public final void onClick(View view) {
        NoteBookItem noteItem = this.noteItem;
        AiTextNotebookAdapter adapter = this.adapter;
        AiTextNotebookAdapter.NotebookViewHolder viewHolder = this.viewHolder;
        // GlobalScope ties the job to no screen lifecycle, so closing the screen does not cancel
        // it, and CoroutineStart.DEFAULT schedules it at once.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new NotebookBindCoroutine(noteItem, adapter, viewHolder));
    }
}
