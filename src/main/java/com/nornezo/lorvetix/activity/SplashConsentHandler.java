/*
 * Callback that takes a Boolean flag, logs two events and starts a FirstStartupCoroutine on the
 * splash activity's lifecycle scope with the main dispatcher. It returns Unit without waiting for
 * the coroutine.
 */
package com.nornezo.lorvetix.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import com.nornezo.lib.util.MiscUtil;

import app.util.text.StringDecoder;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;

/**
 * Logs two events, then launches a coroutine with the splash start-up work.
 */
public final class SplashConsentHandler implements Function1 {

    public final SplashActivity activity;

    public SplashConsentHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be a non-null Boolean, since null fails on unboxing. The value is
        // final so the lambda below can capture it.
        final boolean firstStart = ((Boolean) p1).booleanValue();
        MiscUtil.logEvent(StringDecoder.xorDecode(new byte[]{},
                new byte[]{}));
        MiscUtil.logEvent(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        SplashActivity splashActivity = this.activity;
        // The lifecycle scope cancels the coroutine if the activity is destroyed first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(splashActivity),
                Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new FirstStartupCoroutine(splashActivity, firstStart).run(continuation));
        return Unit.INSTANCE;
    }
}
