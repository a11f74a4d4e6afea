/*
 * Runnable whose run makes one static call, d_2.d(), with no arguments.
 */
package app.background;

import com.mbridge.msdk.config.component.common.util.d_2;

public final class SdkDisposeTask implements Runnable {
    @Override
    public final void run() {
        d_2.d();
    }
}
