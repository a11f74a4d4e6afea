/*
 * Error handler for crop-screen work that hides the loading indicator and shows a short toast with
 * a fixed string resource.
 */
package com.nornezo.lorvetix.activity;

import android.widget.Toast;

import com.nornezo.lorvetix.R;

import function.ThrowingConsumer;
import toast.ToastUtil;

public final class ErrorToastConsumer implements ThrowingConsumer {
    public final CropActivity activity;

    public ErrorToastConsumer(CropActivity cropActivity) {
        this.activity = cropActivity;
    }

    @Override
    public final void accept(Object throwable) throws Throwable {
        // The thrown value is ignored, so every failure shows the same message.
        CropActivity _activity = activity;
        _activity.hideLoading();
        ToastUtil.makeText(_activity.getApplicationContext(), Toast.LENGTH_SHORT, _activity.getString(R.string.ku)).show();
    }
}
