/*
 * Runnable that invokes a Kotlin function and then posts follow-up work to the CloudActivity's UI
 * thread: a ClickRunnable of kind 4 when the function throws, and in either case a second runnable
 * as long as the activity is not finishing.
 */
package com.nornezo.lorvetix.activity;

import kotlin.jvm.functions.Function0;

import ads.tasks.ClickRunnable;

public final class CloudTaskRunnable implements Runnable {
    public final Function0 action;
    public final CloudActivity activity;

    public CloudTaskRunnable(Function0 action, CloudActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // The exception is only printed and not rethrown, so run itself does not throw.
            action.invoke();
        } catch (Throwable th) {
            th.printStackTrace();
            activity.runOnUiThread(new ClickRunnable(activity, 4));
        } finally {
            // runs after success and failure alike
            if (!activity.isFinishing()) {
                activity.runOnUiThread(new androidx.camera.core.processing.n_2(activity, 1));
            }
        }
    }
}
