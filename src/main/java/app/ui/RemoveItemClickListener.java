/*
 * Removes the entry at the bound position from an OcrKeyValueAdapter's items, then refreshes the
 * whole list.
 */
package app.ui;

import android.view.View;

public final class RemoveItemClickListener implements View.OnClickListener {
    public final OcrKeyValueAdapter owner;
    public final int position;

    public RemoveItemClickListener(OcrKeyValueAdapter ocrKeyValueAdapter, int i) {
        this.owner = ocrKeyValueAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        OcrKeyValueAdapter ocrKeyValueAdapter = this.owner;
        // Because position is an int, this removes by index rather than by value.
        ocrKeyValueAdapter.items.remove(this.position);
        // A full refresh rebinds every row, so rows after the removed one are bound again at their
        // new positions.
        ocrKeyValueAdapter.notifyDataSetChanged();
    }
}
