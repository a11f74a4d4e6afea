/*
 * Acts as a two-object Function1 selected by mode. Mode 0 hands a String, a WorkSpecDao_Impl
 * instance and the connection to WorkSpecDao_Impl.S. Any other mode receives a Throwable and
 * removes the captured runnable from the scheduler's Android Handler, so a post still pending
 * there no longer runs.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import com.unity3d.ads.i_2;

import dispatch.HandlerScheduler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class l1_2 implements Function1 {
    public final Object first;
    public final Object second;
    // Picks which of the bundled calls invoke() makes.
    public final int mode;

    public l1_2(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        switch (this.mode) {
            case 0:
                result = WorkSpecDao_Impl.S((String) this.first, (WorkSpecDao_Impl) this.second, (SQLiteConnection) obj);
                break;
            default:
                HandlerScheduler scheduler = (HandlerScheduler) this.first;
                i_2 callbackRunnable = (i_2) this.second;
                Throwable th = (Throwable) obj;
                // Handler.removeCallbacks drops every pending post of this exact runnable instance
                // and does nothing if none is queued.
                scheduler.handler.removeCallbacks(callbackRunnable);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
