package com.google.android.gms.measurement.internal;

import androidx.activity.result.ActivityResultCallback;

/**
 * The pattern lock launcher's result callback of the image selector (ImageSelectorFragment): PatternLockContract hands
 * the result to the callback of its launch args, so nothing is left to do here.
 */
public final class c1_2 implements ActivityResultCallback<Object> {
    @Override
    public void onActivityResult(Object result) {
    }
}
