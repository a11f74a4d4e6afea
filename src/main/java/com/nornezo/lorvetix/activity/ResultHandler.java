package com.nornezo.lorvetix.activity;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.nornezo.lorvetix.imageselector.SelectAllImagesActivity;

/** The system photo picker's answer to the image selector: the Uri picked goes to the pick's callback. */
public final class ResultHandler implements ActivityResultCallback<Uri> {
    public final BaseActivity activity;

    public ResultHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Uri uri) {
        SelectAllImagesActivity screen = (SelectAllImagesActivity) activity;
        if (uri == null || screen.pickMediaLauncher.getCallback() == null) {
            return;
        }
        screen.pickMediaLauncher.getCallback().invoke(uri);
    }
}
