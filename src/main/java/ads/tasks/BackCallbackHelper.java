/*
 * Registers the adapter on the given dispatcher with priority 0, the platform's PRIORITY_DEFAULT.
 */
package ads.tasks;

import android.window.OnBackInvokedDispatcher;

public final class BackCallbackHelper {
    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackInvokedCallbackAdapter backInvokedCallbackAdapter) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, backInvokedCallbackAdapter);
    }
}
