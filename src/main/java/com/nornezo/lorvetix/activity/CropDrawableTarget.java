/*
 * Image load target for one CropBatchActivity page. A failed load finishes the whole activity. A
 * loaded drawable becomes the activity's bitmap, is put into the page's crop view, and that view
 * is then passed to applyCropView.
 */
package com.nornezo.lorvetix.activity;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import target.ImageTarget;

public final class CropDrawableTarget extends ImageTarget<Drawable> {
    public final CropBatchActivity.PageAdapter parent;
    public final CropBatchActivity.PageHolder holder;

    public CropDrawableTarget(CropBatchActivity.PageAdapter parent, CropBatchActivity.PageHolder view) {
        this.parent = parent;
        this.holder = view;
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        parent.activity.finish();
    }

    @Override
    public final void onResourceReady(Drawable resource) {
        CropBatchActivity activity = parent.activity;
        // Assumes the loaded drawable is a BitmapDrawable; any other Drawable type throws
        // ClassCastException here.
        activity.bitmap = ((BitmapDrawable) resource).getBitmap();
        holder.cropView.setImageToCrop(activity.bitmap);
        activity.applyCropView(holder.cropView);
    }
}
