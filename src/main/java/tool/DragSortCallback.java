/*
 * ItemTouchHelper callback that lets the user reorder pages in CreateLitePdfActivity's list by
 * long-press dragging. Each move swaps two entries in the adapter's pages list and notifies the
 * adapter. The start of a drag vibrates briefly, and the end of a drag refreshes the whole list.
 * Swiping has no effect because no swipe directions are enabled.
 */
package tool;

import android.os.Vibrator;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lorvetix.activity.tool.CreateLitePdfActivity;

import java.util.Collections;

import app.ui.PdfPageAdapter2;
import app.util.text.StringDecoder;

// 拖拽排序页面的回调
public final class DragSortCallback extends ItemTouchHelper.Callback {
    public final CreateLitePdfActivity activity;

    public DragSortCallback(CreateLitePdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Dragging is allowed in all four directions, so grid layouts work too; the swipe flags
        // are 0.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    /**
     * Called as the dragged item passes over another one. Swapping keeps pages in step with what
     * notifyItemMoved shows; for example, a move from 2 to 3 swaps pages[2] and pages[3].
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();

        PdfPageAdapter2 adapter = activity.adapter;
        Collections.swap(adapter.pages, fromPosition, toPosition);

        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // 不需要左右滑动删除
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state starts a 30 ms vibration. The service name passed to getSystemService
        // is decoded at run time, and the result is cast to Vibrator.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            byte[] encryptedSql = new byte[]{};
            byte[] key = new byte[]{};
            Vibrator vibrator = (Vibrator) activity.getSystemService(StringDecoder.xorDecode(encryptedSql, key));
            vibrator.vibrate(30);
        }
        // super is still called so ItemTouchHelper's default selection handling runs after the
        // vibration.
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // 移动结束后，通知适配器顺序已变更
        activity.adapter.notifyDataSetChanged();
    }

}
