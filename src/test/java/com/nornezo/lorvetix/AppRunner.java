package com.nornezo.lorvetix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The host's part of a start: opens the manifest's launcher activity as Android would, lets the main looper
 * and the app's background work run, opens each activity the app starts and, when one that was started for a
 * result finishes, hands its result back to the one that asked, as the system would.
 */
public final class AppRunner {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<Screen> stack = new ArrayDeque<>();
    private ActivityController<? extends Activity> current;

    /** An open activity, and who started it for which request (-1: not for a result). */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Activity caller, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
        }
    }

    /** Opens the launcher activity and runs the app for up to {@code millis} of its own time. */
    public Activity start(long millis) {
        // Android creates the manifest's providers when the process starts; Robolectric only on first use.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        return run(millis);
    }

    /** Lets the app run: the clock moves on in small steps; a started activity is opened in front. */
    public Activity run(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (current.get().isFinishing() && stack.size() > 1) {
                close();
            }
            if (next != null) {
                open(next);
            }
        }
        return current.get();
    }

    /** The finished activity on top goes; its result, if one was asked for, goes back to the caller. */
    private void close() {
        Screen done = stack.pop();
        Activity finished = done.controller.get();
        if (done.requestCode >= 0) {
            shadowOf(done.caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                    shadowOf(finished).getResultIntent());
        }
        done.controller.pause().stop().destroy();
        current = stack.peek().controller;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity caller = current == null ? null : current.get();
            int requestCode = -1;
            if (caller != null) {
                org.robolectric.shadows.ShadowActivity.IntentForResult forResult;
                while ((forResult = shadowOf(caller).getNextStartedActivityForResult()) != null) {
                    if (forResult.intent.filterEquals(intent)) {
                        requestCode = forResult.requestCode;
                        break;
                    }
                }
                if (caller.isFinishing() && requestCode < 0) {
                    stack.pop();
                    current.pause().stop().destroy();
                    caller = null;
                }
            }
            current = Robolectric.buildActivity(type, intent).setup();
            stack.push(new Screen(current, caller, requestCode));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user leaves the app: its screen in front is stopped. */
    public void leave() {
        current.pause().stop();
    }

    /** The user leaves the app for {@code awayMillis} and comes back to the same screen. */
    public Activity leaveAndReturn(long awayMillis) {
        ActivityController<? extends Activity> screen = current;
        leave();
        run(awayMillis);
        screen.restart().start().resume();
        return run(1000);
    }

    public Activity current() {
        return current.get();
    }

    /** The texts a person sees on the current screen, top to bottom. */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        collect(current.get().getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
