/*
 * Runnable that calls the static jf0.d() each time it runs.
 */
package app.callbacks;

import com.inmobi.media.jf0;

public final class FlushTask implements Runnable {
    public final void run() {
        jf0.d();
    }
}
