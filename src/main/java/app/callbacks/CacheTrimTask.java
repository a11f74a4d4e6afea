/*
 * Runnable that calls the static d60.c() each time it runs.
 */
package app.callbacks;

import com.inmobi.media.d60;

public final class CacheTrimTask implements Runnable {
    public final void run() {
        d60.c();
    }
}
