/*
 * Click listener whose kind selects the screen. Kind 0 closes the file selection screen. Any other
 * value requests permissions on the image selection screen, with a TakePhotoCallback for that
 * activity.
 */
package com.nornezo.lorvetix.activity;

import android.view.View;

import com.nornezo.lorvetix.imageselector.SelectAllImagesActivity;
import com.nornezo.lorvetix.imageselector.TakePhotoCallback;

import app.home.PermissionHelper;

public final class SelectFileClickListener2 implements View.OnClickListener {
    public final int kind;
    public final BaseActivity target;
    public SelectFileClickListener2(BaseActivity activity, int i) {
        this.kind = i;
        this.target = activity;
    }
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                SelectFileActivity selectFileActivity = (SelectFileActivity) target;
                selectFileActivity.finish();
                return;
            default:
                // Kinds other than 0 assume target is a SelectAllImagesActivity; pairing a
                // SelectFileActivity with kind 1 throws ClassCastException here.
                SelectAllImagesActivity imagesActivity = (SelectAllImagesActivity) target;
                String str = SelectAllImagesActivity.TAG;
                PermissionHelper.requestPermissionsSafely(imagesActivity, new TakePhotoCallback(imagesActivity));
                return;
        }
    }
}
