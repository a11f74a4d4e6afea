/*
 * Bridges the platform back callback to the stored owner, forwarding every onBackInvoked to the
 * static l_2.b with that owner.
 */
package ads.tasks;

import android.window.OnBackInvokedCallback;

import com.vungle.ads.internal.ui.l_2;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final l_2 owner;

    public BackInvokedCallbackAdapter(l_2 owner) {
        this.owner = owner;
    }

    public final void onBackInvoked() {
        l_2.b(this.owner);
    }
}
