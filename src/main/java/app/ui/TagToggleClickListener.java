/*
 * Toggles a MyFile's id in a FileAdapter's selectedIds and redraws that row. Add or remove is
 * chosen from the checked flag captured at construction, not from the list contents.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

import app.data.entity.MyFile;

public final class TagToggleClickListener implements View.OnClickListener {
    public final boolean checked;
    public final FileAdapter owner;
    public final MyFile item;
    public final int position;

    public TagToggleClickListener(boolean z, FileAdapter fileAdapter, MyFile myFile, int i) {
        this.checked = z;
        this.owner = fileAdapter;
        this.item = myFile;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        FileAdapter fileAdapter = this.owner;
        ArrayList arrayList = fileAdapter.selectedIds;
        if (this.checked) {
            // Integer.valueOf forces remove(Object), so the id is removed by value; a plain int
            // would be taken as an index.
            arrayList.remove(Integer.valueOf(this.item.id));
        } else {
            arrayList.add(Integer.valueOf(this.item.id));
        }
        fileAdapter.notifyItemChanged(this.position);
    }
}
