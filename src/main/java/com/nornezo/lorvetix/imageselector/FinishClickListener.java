/*
 * Click handler that closes the owning SelectAllImagesActivity by calling finish, whatever view
 * was clicked.
 */
package com.nornezo.lorvetix.imageselector;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {
    public final SelectAllImagesActivity activity;

    public FinishClickListener(SelectAllImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
