/*
 * Click handler attached to each thumbnail image in ThumbnailAdapter; it keeps the adapter and
 * holder, and does not store the constructor's GridPhoto argument.
 */
package app.photopicker.ui;

import android.view.View;

import photomodel.GridPhoto;

public final class ThumbnailClickListener implements View.OnClickListener {
    public final ThumbnailAdapter adapter;
    public final ThumbnailAdapter.ThumbnailViewHolder holder;

    public ThumbnailClickListener(ThumbnailAdapter adapter, ThumbnailAdapter.ThumbnailViewHolder holder, GridPhoto item) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.getAdapterPosition();
        this.adapter.callback.getClass();
    }
}
