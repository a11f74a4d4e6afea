package com.nornezo.lorvetix.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import com.nornezo.lorvetix.AndroidApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SplashInitCallback implements Function1 {
    public final SplashActivity activity;

    public SplashInitCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i2 = SplashActivity.REQUEST_CODE;
        SplashActivity this$0 = this.activity;
        ft.w_2.d(LifecycleOwnerKt.getLifecycleScope(this$0), null, null, new SplashActivity$InitTask(2, null), 3);
        AndroidApplication.initialized = true;
        ft.w_2.d(LifecycleOwnerKt.getLifecycleScope(this$0), lt.s_2.a, null, new SplashActivity$FinishTask(this$0, null), 2);
        return Unit.INSTANCE;
    }
}
