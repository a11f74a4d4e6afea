/*
 * Forwards a view's touches to one of two static handlers, picked by type. Type 0 goes to the ad
 * activity, and any other value goes to pe_2; the handler's boolean result is returned as the
 * consumed flag.
 */
package app.window;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;
import com.inmobi.media.pe_2;

public final class AdViewTouchListener implements View.OnTouchListener {
    // Selects which handler the touch is forwarded to
    public final int type;
    /**
     * Cast on each touch to the class matching type; a mismatch throws ClassCastException.
     */
    public final KeyEvent.Callback target;

    public AdViewTouchListener(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.target = callback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                return InMobiAdActivity.b((InMobiAdActivity) this.target, view, motionEvent);
            default:
                return pe_2.b((pe_2) this.target, view, motionEvent);
        }
    }
}
