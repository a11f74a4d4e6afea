/*
 * Lets the user reorder images on the manage screen by long-press dragging. As the drag passes
 * each neighbour, onMove swaps the two entries in the adapter's list, so the in-memory list
 * already holds the new order when the drag ends. clearView then saves that order through
 * ReorderEntriesTask on the io scheduler, and resets and refreshes the item on the main thread.
 * Swiping is turned off.
 */
package com.nornezo.lorvetix.activity;

import android.os.Vibrator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import app.ui.ManageImageAdapter;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lorvetix.layer.data.core.ReorderEntriesTask;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.util.text.StringDecoder;

public final class ManageImageDragCallback extends ItemTouchHelper.Callback {

    public final ManageImageActivity activity;

    public ManageImageDragCallback(ManageImageActivity manageImageActivity) {
        super();
        this.activity = manageImageActivity;
    }

    @Override
    public final void clearView(@NonNull RecyclerView recyclerView,
                                @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Persist the new order in the background, then reset the dragged item and refresh the list
        Observable.create(new ReorderEntriesTask(DocumentRepository.getInstance(), new ArrayList<>(this.activity.adapter.getImages())))
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(new Observer<Boolean>() {
                              // Runs on the main thread because of observeOn. The Boolean result
                              // is not checked: the background is set to 0, which is transparent,
                              // and the whole list is redrawn.
                              @Override
                              public final void onNext(Boolean result) {
                                  viewHolder.itemView.setBackgroundColor(0);
                                  ManageImageDragCallback.this.activity.adapter.notifyDataSetChanged();
                              }

                              @Override
                              public final void onSubscribe(Disposable disposable) {
                              }

                              @Override
                              public final void onComplete() {
                              }

                              @Override
                              public final void onError(Throwable e) {
                                  // A failed save gets the same reset and redraw with no message,
                                  // so the screen keeps the dragged order.
                                  viewHolder.itemView.setBackgroundColor(0);
                                  ManageImageDragCallback.this.activity.adapter.notifyDataSetChanged();
                              }
                          });
    }

    @Override
    public final int getMovementFlags(@NonNull RecyclerView recyclerView,
                                      @NonNull RecyclerView.ViewHolder viewHolder) {
        // 15 is UP|DOWN|LEFT|RIGHT (1|2|4|8), so items can be dragged in every direction. The
        // swipe flags are 0.
        return makeMovementFlags(15, 0);
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public final boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
                                @NonNull RecyclerView.ViewHolder target) {
        // The dragged item moves one swap at a time as it crosses each neighbour. For example,
        // dragging from 0 to 2 swaps entries 0 and 1, then entries 1 and 2.
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        ManageImageAdapter adapter = this.activity.adapter;
        Collections.swap(adapter.getImages(), from, to);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public final void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int i) {
        // 0 is the idle state reported on release, so the 30 ms vibration fires only when an item
        // is picked up.
        if (i != 0) {
            ((Vibrator) this.activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).vibrate(30L);
        }
        super.onSelectedChanged(viewHolder, i);
    }

    @Override
    public final void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
    }
}
