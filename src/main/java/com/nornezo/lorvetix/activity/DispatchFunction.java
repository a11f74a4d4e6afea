package com.nornezo.lorvetix.activity;

import ads.platform.AdListener2;
import app.cloud.signin.CloudFileCache;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import app.util.text.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared task whose work is chosen by kind: 0 clears the cloud cache, 1 forwards to the ad viewer, else notifies the ad listener.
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
            case 0: {
                CloudActivity activity = (CloudActivity) target;
                CloudFileCache.removeCache(StringDecoder.decode(new byte[]{}, new byte[]{}));
                activity.runOnUiThread(new com.mbridge.msdk.config.manager.d_2(activity, 1));
                return Unit.INSTANCE;
            }
            case 1:
                HandleInvocationsFromAdViewer adViewer = (HandleInvocationsFromAdViewer) target;
                return HandleInvocationsFromAdViewer.M(adViewer);
            default:
                AdListener2 listener = (AdListener2) target;
                listener.onShown();
                return Unit.INSTANCE;
        }
    }

}
