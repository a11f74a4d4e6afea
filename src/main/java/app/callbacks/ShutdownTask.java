/*
 * Runnable that calls the static ud_2.N() each time it runs.
 */
package app.callbacks;

import com.inmobi.media.ud_2;

public final class ShutdownTask implements Runnable {
    public final void run() {
        ud_2.N();
    }
}
