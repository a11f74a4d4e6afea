/*
 * Window visibility listener that holds a VisibilityHost and, on every change, passes it to pn0.a
 * together with the new value (View.VISIBLE, INVISIBLE or GONE).
 */
package app.callbacks;

import android.view.ViewTreeObserver;

import com.inmobi.media.pn0;

import velsaria.VisibilityHost;

public final class WindowVisibilityListener implements ViewTreeObserver.OnWindowVisibilityChangeListener {
    public final VisibilityHost host;

    public WindowVisibilityListener(VisibilityHost host) {
        this.host = host;
    }

    public final void onWindowVisibilityChanged(int i) {
        pn0.a(this.host, i);
    }
}
