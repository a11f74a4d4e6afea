/*
 * Rotates one selected thumbnail by a quarter turn per click and asks the adapter to rebind that
 * row.
 */
package com.nornezo.lorvetix.imageselector;

import android.view.View;

public final class RotateClickListener implements View.OnClickListener {
    public final UriItemHolder item;
    public final SelectedImagesAdapter.ImageViewHolder holder;
    public final SelectedImagesAdapter adapter;

    public RotateClickListener(UriItemHolder item, SelectedImagesAdapter.ImageViewHolder holder, SelectedImagesAdapter adapter) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The angle stays within 0 to 270; for example, 270 + 90 = 360 and 360 % 360 = 0.
        item.position = (item.position + 90) % 360;
        // The holder's current adapter position is used, so the row rebinds correctly even after
        // earlier items were removed.
        adapter.notifyItemChanged(holder.getAdapterPosition());
    }
}
