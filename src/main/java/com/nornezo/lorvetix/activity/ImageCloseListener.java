/*
 * Click handler that calls finish on the ImageActivity it was built with, on every click and
 * whatever view was clicked.
 */
package com.nornezo.lorvetix.activity;

import android.view.View;

public final class ImageCloseListener implements View.OnClickListener {
    public final ImageActivity activity;

    public ImageCloseListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
