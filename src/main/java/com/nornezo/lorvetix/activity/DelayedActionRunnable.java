package com.nornezo.lorvetix.activity;

import com.unity3d.ads.InitializationListener;
import com.unity3d.services.core.properties.SdkProperties;

public final class DelayedActionRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public DelayedActionRunnable(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ((CropBatchBackClickListener) this.target).activity.finish();
                return;
            default:
                SdkProperties.e((InitializationListener) this.target);
                return;
        }
    }
}
