/*
 * Lets the user reorder pages in the page editor by long-press drag, with swiping disabled. Each
 * step of a drag swaps two neighbouring entries in the adapter's page list and reports the move.
 * When the drag ends, every row is rebound, and a short vibration marks the start of a drag.
 */
package app.edit;

import android.os.Vibrator;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lorvetix.activity.pdf.edit.EditPagesActivity;

import java.util.Collections;

import app.util.text.StringDecoder;
import app.ui.PdfPageAdapter;

public final class PagesItemTouchCallback extends ItemTouchHelper.Callback {
    public final EditPagesActivity activity;

    public PagesItemTouchCallback(EditPagesActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        // ItemTouchHelper calls onMove once per neighbour passed, so repeated adjacent swaps carry
        // the item to its drop point. For example, dragging position 0 to 2 swaps 0↔1, then 1↔2.
        int adapterPosition = viewHolder.getAdapterPosition();
        int adapterPosition2 = viewHolder2.getAdapterPosition();
        PdfPageAdapter pdfPageAdapter = this.activity.pageAdapter;
        Collections.swap(pdfPageAdapter.pageItems, adapterPosition, adapterPosition2);
        pdfPageAdapter.notifyItemMoved(adapterPosition, adapterPosition2);
        // Returning true accepts each step; without it the dragged row would not move.
        return true;
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
        // A nonzero action state means a drag or swipe has just started; 0 is the idle state
        // reached when the gesture ends.
        if (i != 0) {
            ((Vibrator) this.activity.getSystemService(StringDecoder.xorDecode(new byte[]{}, new byte[]{}))).vibrate(30);
        }
        super.onSelectedChanged(viewHolder, i);
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Rebinding all rows after the drop refreshes any content that depends on position, which
        // the per-step move notifications do not update.
        this.activity.pageAdapter.notifyDataSetChanged();
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags 15 combine up, down, left and right (1|2|4|8); swipe flags 0 disable swiping,
        // which is why onSwiped is empty.
        return ItemTouchHelper.Callback.makeMovementFlags(15, 0);
    }
}
