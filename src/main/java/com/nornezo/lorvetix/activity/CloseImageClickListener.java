/*
 * Click listener that closes the image viewer activity it was built with, whichever view was
 * clicked.
 */
package com.nornezo.lorvetix.activity;

import android.view.View;

public final class CloseImageClickListener implements View.OnClickListener {

    public final ViewImageActivity activity;

    public CloseImageClickListener(ViewImageActivity viewImageActivity) {
        this.activity = viewImageActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
