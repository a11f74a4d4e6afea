/*
 * Finishes the crop screen once the save result arrives. On success it returns the output path and
 * the screen's result data with RESULT_OK.
 */
package com.nornezo.lorvetix.activity;

import android.content.Intent;

import function.ThrowingConsumer;
import app.util.text.StringDecoder;

public final class StartCropResultConsumer implements ThrowingConsumer<Boolean> {

    public final StartCropActivity activity;

    public StartCropResultConsumer(StartCropActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void accept(Boolean success) {
        // Unboxing a null Boolean here throws NullPointerException.
        if (!success) {
            // nothing was saved: told as a failed save is, and the screen stays
            new StartCropErrorConsumer(this.activity).accept(null);
            return;
        }
        this.activity.dismissProgress();
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), this.activity.outputPath);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), this.activity.resultData);
        // -1 is Activity.RESULT_OK.
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}
