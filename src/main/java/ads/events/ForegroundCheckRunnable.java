/*
 * Reads the whole process's lifecycle state from ProcessLifecycleOwner and, when it is below
 * STARTED, decodes a string and passes it to AdAnalytics.flushPending.
 */
package ads.events;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.util.text.StringDecoder;

public final class ForegroundCheckRunnable implements Runnable {
    @Override
    public final void run() {
        // STARTED or above means at least one activity of the process is visible, while CREATED
        // means all of them are stopped.
        Lifecycle.State state = ProcessLifecycleOwner.Companion.get().getLifecycle().getCurrentState();
        Lifecycle.State started = Lifecycle.State.STARTED;
        // Only runs while the app is not in the foreground.
        if (!state.isAtLeast(started)) {
            String xorDecode = StringDecoder.xorDecode(new byte[]{},
                    new byte[]{});
            AdAnalytics.flushPending(xorDecode);
        }
    }
}
