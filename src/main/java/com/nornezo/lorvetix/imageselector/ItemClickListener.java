/*
 * Click listener created for one row of SelectedImagesAdapter. It keeps that row's view holder and
 * the adapter. The UriItemHolder argument is not stored.
 */
package com.nornezo.lorvetix.imageselector;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final SelectedImagesAdapter.ImageViewHolder holder;
    public final SelectedImagesAdapter adapter;

    public ItemClickListener(UriItemHolder itemHolder, SelectedImagesAdapter.ImageViewHolder holder, SelectedImagesAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        this.holder.getAdapterPosition();
        this.adapter.listener.getClass();
    }
}
