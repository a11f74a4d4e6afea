package com.nornezo.lorvetix.activity;

import app.cloud.signin.CloudFileCache;
import app.util.text.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared task whose work is chosen by kind: 0 clears the cloud cache.
public final class DispatchFunction implements Function0 {
    public final int kind;
    public final Object target;


    public DispatchFunction(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // kinds 1 (Unity's HandleInvocationsFromAdViewer) and 2 (an AdListener2) are another ad SDK's, not built
            default: {
                CloudActivity activity = (CloudActivity) target;
                CloudFileCache.INSTANCE.removeCache(StringDecoder.decode(new byte[]{}, new byte[]{}));
                activity.runOnUiThread(new com.mbridge.msdk.config.manager.d_2(activity, 1));
                return Unit.INSTANCE;
            }
        }
    }

}
