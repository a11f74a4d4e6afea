/*
 * Wraps an activity and an action so that invoking this schedules a runnable built from the action
 * on that activity's UI thread.
 */
package app.cloud.signin;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunOnUiThreadAction implements Function0 {
    public final AppCompatActivity activity;
    public final Function0 action;

    public RunOnUiThreadAction(AppCompatActivity activity, Function0 action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        androidx.appcompat.app.a_2 runnable = new androidx.appcompat.app.a_2(action, 7);
        // runOnUiThread runs the runnable immediately when already on the UI thread and otherwise
        // queues it, so invoke returns Unit either way.
        activity.runOnUiThread(runnable);
        return Unit.INSTANCE;
    }
}
