/*
 * Touch listener that passes each view and event to jt_2.a; the boolean returned tells Android
 * whether the event was consumed.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.jt_2;

public final class ViewTouchListener implements View.OnTouchListener {
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return jt_2.a(view, motionEvent);
    }
}
