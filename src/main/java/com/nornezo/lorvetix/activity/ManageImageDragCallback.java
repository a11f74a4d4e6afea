package com.nornezo.lorvetix.activity;

import android.os.Vibrator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import app.ui.ManageImageAdapter;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lorvetix.layer.data.core.ReorderEntriesTask;
import mainthread.MainScheduler;
import app.rx.operators.AsyncTask2;
import rxcore.ValueObserver;
import rxdisposable.Disposable;
import schedulers.IoScheduler;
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
        new AsyncTask2<>(new ReorderEntriesTask(DocumentRepository.getInstance(), this.activity.adapter.images))
                          .subscribeOn(IoScheduler.IO)
                          .observeOn(MainScheduler.mainThread())
                          .subscribe(new ValueObserver() {
                              @Override
                              public final void onNext(Object value) {
                                  Boolean result = (Boolean) value;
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
                                  viewHolder.itemView.setBackgroundColor(0);
                                  ManageImageDragCallback.this.activity.adapter.notifyDataSetChanged();
                              }
                          });
    }

    @Override
    public final int getMovementFlags(@NonNull RecyclerView recyclerView,
                                      @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(15, 0);
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public final boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
                                @NonNull RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        ManageImageAdapter adapter = this.activity.adapter;
        Collections.swap(adapter.images, from, to);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public final void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int i) {
        if (i != 0) {
            ((Vibrator) this.activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).vibrate(30L);
        }
        super.onSelectedChanged(viewHolder, i);
    }

    @Override
    public final void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
    }
}
