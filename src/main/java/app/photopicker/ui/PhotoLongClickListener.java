/*
 * Long-click handler for a photo cell that starts drag selection in the picker's
 * DragSelectTouchListener at the pressed cell's adapter position.
 */
package app.photopicker.ui;

import android.view.View;

import com.nornezo.lorvetix.photoselector.GridPhotoPickerActivity;

import photomodel.GridPhoto;
import photopick.DragSelectTouchListener;

public final class PhotoLongClickListener implements View.OnLongClickListener {
    public final PhotoGridAdapter adapter;
    public final PhotoGridAdapter.PhotoViewHolder holder;

    /**
     * The photo argument is accepted but not kept; only the adapter and holder are stored.
     */
    public PhotoLongClickListener(PhotoGridAdapter adapter, GridPhoto photo, PhotoGridAdapter.PhotoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        GridPhotoPickerActivity.HeaderCallback headerCallback = this.adapter.headerCallback;
        int adapterPosition = this.holder.getAdapterPosition();
        DragSelectTouchListener dragSelectTouchListener = headerCallback.this$0.dragSelectTouchListener;
        // Marks dragging as active and sets start, last and both range bounds to this one
        // position, so the range begins as a single cell. The position counts the camera cell when
        // one is present.
        dragSelectTouchListener.active = true;
        dragSelectTouchListener.startPosition = adapterPosition;
        dragSelectTouchListener.lastPosition = adapterPosition;
        dragSelectTouchListener.rangeStart = adapterPosition;
        dragSelectTouchListener.rangeEnd = adapterPosition;
        DragSelectTouchListener.SelectionListener selectionListener = dragSelectTouchListener.listener;
        if (selectionListener != null) {
            selectionListener.onSelectionStart(adapterPosition);
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
