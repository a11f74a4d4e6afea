/*
 * A click listener bound to one item index. It first has SelectionHighlighter highlight that item,
 * then reports the same index to the listener, so the listener sees the new highlight already
 * applied.
 */
package ui.imagepick;

import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {
    public final SelectionHighlighter manager;
    public final int index;
    public final SelectionHighlighter.SelectionListener listener;

    public SelectionClickListener(SelectionHighlighter manager, int index, SelectionHighlighter.SelectionListener listener) {
        this.manager = manager;
        this.index = index;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        SelectionHighlighter mgr = manager;
        int i = index;
        mgr.select(i);
        listener.onSelected(i);
    }
}
