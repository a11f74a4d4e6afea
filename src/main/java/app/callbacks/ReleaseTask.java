/*
 * Runnable that calls the no-argument static s9_2.a() each time it runs.
 */
package app.callbacks;

import com.inmobi.media.s9_2;

public final class ReleaseTask implements Runnable {
    public final void run() {
        s9_2.a();
    }
}
