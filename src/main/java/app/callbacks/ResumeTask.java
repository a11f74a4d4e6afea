/*
 * Runnable that calls the static ud_2.J() each time it runs.
 */
package app.callbacks;

import com.inmobi.media.ud_2;

public final class ResumeTask implements Runnable {
    public final void run() {
        ud_2.J();
    }
}
