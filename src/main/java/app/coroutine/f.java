/*
 * Acts as a Runnable that passes one captured object to a static call chosen by mode. Mode 0
 * treats the object as a WebView start-up callback for WebViewCompat.a; any other mode treats it
 * as a y1_2 for y1_2.k.
 */
package app.coroutine;

import com.applovin.impl.y1_2;

public final class f implements Runnable {
    // Picks which of the bundled calls run() makes.
    public final int mode;
    public final Object target;

    public f(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Object targetArg = this.target;
        switch (i) {
            case 0:
                WebViewCompat.a((WebViewCompat.WebViewStartUpCallback) targetArg);
                return;
            default:
                y1_2.k((y1_2) targetArg);
                return;
        }
    }
}
