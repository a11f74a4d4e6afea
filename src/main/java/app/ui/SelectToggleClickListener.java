/*
 * Toggles a Document2's id in a ManageDocAdapter's selectedIds and redraws that row, using the
 * checked state captured when the listener was built.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

import app.data.entity.Document2;

public final class SelectToggleClickListener implements View.OnClickListener {
    public final boolean checked;
    public final ManageDocAdapter owner;
    public final Document2 doc;
    public final int position;

    public SelectToggleClickListener(boolean checked, ManageDocAdapter owner, Document2 doc, int position) {
        this.checked = checked;
        this.owner = owner;
        this.doc = doc;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ManageDocAdapter manageDocAdapter = this.owner;
        ArrayList arrayList = manageDocAdapter.selectedIds;
        // The choice comes from the captured flag, not the list contents, so it relies on the row
        // being rebound after each change. Integer.valueOf makes remove match by value instead of
        // treating the id as an index.
        if (this.checked) {
            arrayList.remove(Integer.valueOf(this.doc.id));
        } else {
            arrayList.add(Integer.valueOf(this.doc.id));
        }
        manageDocAdapter.notifyItemChanged(this.position);
    }
}
