package com.applovin.impl.sdk;

import com.nornezo.lorvetix.activity.TakeDocPhotoActivity;

/** The app's confirm-exit action (R8 placed it in this package): leaves the scan page. */
public final class d0_2 implements Runnable {
    public final Object a;
    public final int b;

    public d0_2(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    public void run() {
        ((TakeDocPhotoActivity) a).exitPage();
    }
}
