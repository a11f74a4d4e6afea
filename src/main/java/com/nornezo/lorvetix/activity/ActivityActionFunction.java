/*
 * Runs one of two actions on the held activity, chosen by the action code given at construction.
 * Code 0 treats the activity as the splash screen: it logs an event and launches the startup
 * continuation coroutine on the main dispatcher. Any other code finishes the activity. The value
 * passed to invoke is not read in either branch.
 */
package com.nornezo.lorvetix.activity;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.nornezo.lib.util.MiscUtil;

import app.util.text.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * 按action参数对传入的activity执行对应操作
 */
public final class ActivityActionFunction implements Function1 {
    public final int action;
    public final AppCompatActivity activity;

    public ActivityActionFunction(AppCompatActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (action) {
            case 0:
                SplashActivity splash = (SplashActivity) activity;
                MiscUtil.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(splash);
                // The coroutine runs in the splash activity's lifecycle scope, so it is cancelled
                // when that activity is destroyed; the cast above throws ClassCastException if
                // code 0 is paired with any other activity.
                BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, cont) -> new ContinueStartupCoroutine(splash).run(cont));
                return Unit.INSTANCE;
            default:
                ((Activity) activity).finish();
                // This branch returns null while case 0 returns Unit, so a caller reading the
                // result can tell the two apart.
                return null;
        }
    }
}
