/*
 * Removes the photo of the clicked item from the activity's photo list, notifies the adapter of
 * that one removal, and tells the activity its photos changed.
 */
package com.nornezo.lorvetix.activity;

import android.view.View;

public final class RemoveItemClickListener implements View.OnClickListener {
    public final TakeDocPhotoActivity.ItemHolder holder;
    public final TakeDocPhotoActivity activity;
    public final TakeDocPhotoActivity.PhotoAdapter adapter;

    public RemoveItemClickListener(TakeDocPhotoActivity.ItemHolder itemHolder, TakeDocPhotoActivity act, TakeDocPhotoActivity.PhotoAdapter adapter) {
        this.holder = itemHolder;
        this.activity = act;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        TakeDocPhotoActivity photoActivity = activity;
        // The position is read at click time, so it reflects earlier removals. NO_POSITION (-1)
        // and positions past the end of the list fail the range check and are ignored.
        int position = holder.getBindingAdapterPosition();
        if (position >= 0 && position < photoActivity.photos.size()) {
            photoActivity.photos.remove(position);
            adapter.notifyItemRemoved(position);
            photoActivity.onPhotosChanged();
        }
    }
}
