/*
 * Runnable that calls the static ud_2.P() each time it runs.
 */
package app.callbacks;

import com.inmobi.media.ud_2;

public final class StopTask implements Runnable {
    public final void run() {
        ud_2.P();
    }
}
