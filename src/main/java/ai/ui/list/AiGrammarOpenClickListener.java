/*
 * Click handler that opens AiGrammarActivity for one notebook entry, passing the entry's id and a
 * context to the activity's launcher.
 */
package ai.ui.list;

import android.content.Context;
import android.view.View;

import com.nornezo.lorvetix.ai.ui.AiGrammarActivity;
import app.data.entity.NoteBookItem;

public final class AiGrammarOpenClickListener implements View.OnClickListener {
    public final AiTextNotebookAdapter adapter;
    public final NoteBookItem noteItem;

    public AiGrammarOpenClickListener(AiTextNotebookAdapter aiTextNotebookAdapter, NoteBookItem noteBookItem) {
        this.adapter = aiTextNotebookAdapter;
        this.noteItem = noteBookItem;
    }

    @Override
    public final void onClick(View view) {
        AiTextNotebookAdapter adapter = this.adapter;
        NoteBookItem noteItem = this.noteItem;
        // The context is taken from the adapter rather than from the clicked view, so the activity
        // starts from whatever context the adapter was built with.
        Context context = adapter.context;
        AiGrammarActivity.Launcher.start(noteItem.id, context);
    }
}
