/*
 * Touch listener that passes each view and event to i60.a; the boolean returned tells Android
 * whether the event was consumed.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.i60;

public final class ViewTouchListener2 implements View.OnTouchListener {
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return i60.a(view, motionEvent);
    }
}
