/*
 * Click handler that copies a notebook entry's title to the clipboard and then confirms the copy
 * with a toast.
 */
package ai.ui.list;

import android.content.Context;
import android.view.View;

import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.MiscUtil;
import app.data.entity.NoteBookItem;
import toast.ToastUtil;

public final class CopyTextClickListener implements View.OnClickListener {
    public final AiTextNotebookAdapter adapter;
    public final NoteBookItem noteItem;

    public CopyTextClickListener(AiTextNotebookAdapter aiTextNotebookAdapter, NoteBookItem noteBookItem) {
        this.adapter = aiTextNotebookAdapter;
        this.noteItem = noteBookItem;
    }

    @Override
    public final void onClick(View view) {
        AiTextNotebookAdapter adapter = this.adapter;
        NoteBookItem noteItem = this.noteItem;
        Context context = adapter.context;
        // Only the title field is copied, and no other text of the entry.
        MiscUtil.copyToClipboard(context, noteItem.title);
        // The toast uses the adapter's context both to show itself and to load its message from a
        // string resource.
        ToastUtil.makeText(context, 1, context.getString(R.string.copied_to_clipboard)).show();
    }
}
