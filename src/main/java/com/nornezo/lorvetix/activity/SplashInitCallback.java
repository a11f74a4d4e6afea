/*
 * Runs when invoked, ignoring its argument. It launches the init task, marks the application
 * initialized and then launches the finish task on the main dispatcher. Both tasks run in the
 * splash activity's lifecycle scope, so they are cancelled if the activity is destroyed.
 */
package com.nornezo.lorvetix.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import com.nornezo.lorvetix.AndroidApplication;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;

public final class SplashInitCallback implements Function1 {
    public final SplashActivity activity;

    public SplashInitCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        SplashActivity this$0 = this.activity;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashActivity.InitTask(2, null));
        // launch does not wait for InitTask, so this flag may be set before that task's work
        // completes.
        AndroidApplication.initialized = true;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), Dispatchers.getMain(), CoroutineStart.DEFAULT, new SplashActivity.FinishTask(this$0, null));
        return Unit.INSTANCE;
    }
}
