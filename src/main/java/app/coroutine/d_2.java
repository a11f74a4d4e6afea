/*
 * Acts as a Runnable that forwards three captured objects to one of two static calls, chosen by
 * mode. Mode 0 passes a WebView start-up config, a start-up callback and a Context to
 * WebViewCompat.b. Any other mode passes an r3_2 and two Kotlin functions to r3_2.a. Whichever
 * thread or handler runs it makes that call there.
 */
package app.coroutine;

import android.content.Context;

import com.inmobi.media.r3_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class d_2 implements Runnable {
    // Picks which of the bundled calls run() makes.
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    public d_2(Object first, Object second, int mode, Object third) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Object firstArg = this.first;
        Object thirdArg = this.third;
        Object secondArg = this.second;
        switch (i) {
            case 0:
                // The constructor takes the Context last, after mode, but the call needs it third,
                // so the fields are reordered here.
                WebViewCompat.b((WebViewStartUpConfig) firstArg, (WebViewCompat.WebViewStartUpCallback) secondArg, (Context) thirdArg);
                return;
            default:
                r3_2.a((r3_2) firstArg, (Function0) secondArg, (Function1) thirdArg);
                return;
        }
    }
}
