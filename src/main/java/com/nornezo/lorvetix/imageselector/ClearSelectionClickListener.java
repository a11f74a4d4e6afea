/*
 * Adds every image of an image list section to the activity's picked-image selection, then redraws
 * the host fragment's whole list so that section and item states refresh.
 */
package com.nornezo.lorvetix.imageselector;

import android.view.View;

import app.data.entity.Image2;

public final class ClearSelectionClickListener implements View.OnClickListener {

    public final ImageListAdapter activityRef;

    public ClearSelectionClickListener(ImageListAdapter adapter) {
        this.activityRef = adapter;
    }

    @Override
    public void onClick(View view) {
        ImageListAdapter _this = this.activityRef;
        SelectAllImagesActivity activity = _this.activity;

        // Each image goes through addPickedImage one at a time; how repeated images are treated is
        // up to that method.
        for (Image2 image : _this.images) {
            activity.selectedList.addPickedImage(image);
        }

        ((SelectAllImagesFragment) _this.host.target).adapter.notifyDataSetChanged();
    }
}
