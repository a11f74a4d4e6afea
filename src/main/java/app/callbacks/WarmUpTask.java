/*
 * Runnable that calls the static ef0.b() each time it runs.
 */
package app.callbacks;

import com.inmobi.media.ef0;

public final class WarmUpTask implements Runnable {
    public final void run() {
        ef0.b();
    }
}
