/*
 * Lets the user reorder documents by long-press drag. onMove swaps adapter items as the finger
 * moves, but only between documents whose hasTopIndex values match, so documents with a top index
 * and those without stay apart. When the drag ends, clearView saves the whole list order through
 * DocumentRepository on an IO thread and refreshes the list on the main thread. A short vibration
 * marks the start of a drag.
 */
package com.nornezo.lorvetix.activity;

import android.os.Vibrator;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lorvetix.layer.data.core.DocumentOrderUpdateTask;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;

import java.util.ArrayList;
import java.util.Collections;

import app.ui.ManageDocAdapter;
import app.util.text.StringDecoder;
import app.data.entity.Document2;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ManageDocTouchCallback extends ItemTouchHelper.Callback {
    public final ManageDocActivity activity;

    public ManageDocTouchCallback(ManageDocActivity manageDocActivity) {
        this.activity = manageDocActivity;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        DocumentRepository repository = DocumentRepository.getInstance();
        ArrayList items = activity.adapter.items;
        // The full item list is written after each drag, not just the moved pair; the save runs on
        // Schedulers.io() and the callbacks run on the main thread, so they can touch views.
        Observable.create(new DocumentOrderUpdateTask(repository, items)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public final void onNext(Object value) {
                Boolean saved = (Boolean) value;
                // Clears the drag highlight and rebinds every row once the save reports back.
                viewHolder.itemView.setBackgroundColor(0);
                activity.adapter.notifyDataSetChanged();
            }

            @Override
            public final void onSubscribe(Disposable disposable) {
            }

            @Override
            public final void onComplete() {
            }

            @Override
            public final void onError(Throwable error) {
                // On error the highlight is still cleared, but the list keeps the dragged order in
                // memory.
                viewHolder.itemView.setBackgroundColor(0);
            }
        });
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 3 is UP | DOWN (1 | 2), so only vertical drags are allowed; 0 turns swiping off.
        return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        // Adapter positions index straight into items; for example, dragging row 2 over row 3
        // swaps entries 2 and 3 and tells the adapter the row moved.
        int from = viewHolder.getAdapterPosition();
        int to = viewHolder2.getAdapterPosition();
        ManageDocActivity activity = this.activity;
        ArrayList items = activity.adapter.items;
        Document2 fromDoc = (Document2) items.get(from);
        Document2 toDoc = (Document2) items.get(to);
        // Returning false refuses the move, so a document cannot be dragged past the boundary
        // between the two hasTopIndex groups.
        if (fromDoc.hasTopIndex() == toDoc.hasTopIndex()) {
            ManageDocAdapter adapter = activity.adapter;
            Collections.swap(adapter.items, from, to);
            adapter.notifyItemMoved(from, to);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // actionState 0 is ACTION_STATE_IDLE; any other state means a drag has started, which
        // triggers a 30 ms vibration.
        if (actionState != 0) {
            byte[] bytes = new byte[]{};
            byte[] value = new byte[]{};
            ((Vibrator) activity.getSystemService(StringDecoder.xorDecode(bytes, value))).vibrate(30L);
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * Swiping is disabled in getMovementFlags, so there is nothing to handle here.
     */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
