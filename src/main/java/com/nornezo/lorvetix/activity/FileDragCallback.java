/*
 * Drag-to-reorder support for the manage-files list. A long press starts a vertical drag, and each
 * move swaps two entries in the adapter's item list, but only when both agree on hasTopIndex. When
 * the drag ends, the whole list is handed to a repository reorder task on the io scheduler. Then,
 * on the main thread, the activity reloads its files and the adapter is redrawn. Swiping is
 * disabled.
 */
package com.nornezo.lorvetix.activity;

import android.graphics.Color;
import android.os.Vibrator;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lorvetix.layer.data.core.FileRepository;
import com.nornezo.lorvetix.layer.data.core.ReorderFoldersTask;

import java.util.ArrayList;
import java.util.Collections;

import app.ui.FileAdapter;
import app.util.text.StringDecoder;
import io.reactivex.rxjava3.disposables.Disposable;
import app.data.entity.MyFile;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class FileDragCallback extends ItemTouchHelper.Callback {
    public final ManageMyFileActivity activity;

    public FileDragCallback(ManageMyFileActivity manageMyFileActivity) {
        this.activity = manageMyFileActivity;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only up and down drag directions are allowed, and the swipe flags are 0, so the helper
        // never calls onSwiped.
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        // These are adapter positions, so they index straight into adapter.items.
        int adapterPosition = viewHolder.getAdapterPosition();
        int adapterPosition2 = viewHolder2.getAdapterPosition();
        ManageMyFileActivity manageMyFileActivity = this.activity;
        ArrayList list = manageMyFileActivity.adapter.items;
        MyFile myFile = (MyFile) list.get(adapterPosition);
        MyFile myFile2 = (MyFile) list.get(adapterPosition2);
        // Items whose hasTopIndex differs can't trade places: dragging an item with false onto one
        // with true returns false and nothing moves.
        if (myFile.hasTopIndex() != myFile2.hasTopIndex()) {
            return false;
        }
        FileAdapter fileAdapter = manageMyFileActivity.adapter;
        // The backing list is swapped before notifyItemMoved so the adapter's data matches the
        // move it animates.
        Collections.swap(fileAdapter.items, adapterPosition, adapterPosition2);
        fileAdapter.notifyItemMoved(adapterPosition, adapterPosition2);
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            Vibrator vibrator = (Vibrator) this.activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Super runs last so the helper's own selection handling still happens on drag start and
        // on return to idle.
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Super runs first to reset the row view the helper moved during the drag.
        super.clearView(recyclerView, viewHolder);

        FileRepository fileRepository = FileRepository.getInstance();
        ArrayList items = this.activity.adapter.items;
        // The order of the whole current list is saved after every drag, even one where onMove
        // never swapped anything.
        ReorderFoldersTask task = new ReorderFoldersTask(fileRepository, items);
        // Repository work runs on io, and results arrive on the main thread where views may be
        // touched.
        Observable.create(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public final void onSubscribe(Disposable disposable) {
            }

            @Override
            public final void onNext(Object o) {
                Boolean result = (Boolean) o;
                // The dragged row's background is made transparent on both the success path and
                // the error path.
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                FileDragCallback callback = FileDragCallback.this;
                ManageMyFileActivity activity = callback.activity;
                // After saving, the activity reloads its files and the adapter is fully redrawn
                // rather than updated row by row.
                activity.reloadFiles();
                activity.adapter.notifyDataSetChanged();
            }

            @Override
            public final void onComplete() {
            }

            @Override
            public final void onError(Throwable th) {
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }
        });
    }
}
