/*
 * Ends a failed crop save by dismissing the progress display and showing a short toast. The error
 * is not read, so null is accepted.
 */
package com.nornezo.lorvetix.activity;

import android.content.Context;

import com.nornezo.lorvetix.R;
import function.ThrowingConsumer;
import toast.ToastUtil;

public final class StartCropErrorConsumer implements ThrowingConsumer<Throwable> {

    public final StartCropActivity activity;

    public StartCropErrorConsumer(StartCropActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void accept(Throwable error) {
        this.activity.dismissProgress();
        Context context = this.activity.getApplicationContext();
        ToastUtil.make(context, 0, this.activity.getString(R.string.ku)).show();
    }
}
