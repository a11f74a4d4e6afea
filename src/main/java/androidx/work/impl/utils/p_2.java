/*
 * Adapts one of two calls to Function1: kind 0 passes the stored WorkQuery and the given
 * WorkDatabase to StatusRunnable.c, and any other kind calls callSuperFinish on the stored
 * activity.
 */
package androidx.work.impl.utils;

import androidx.work.WorkQuery;
import androidx.work.impl.WorkDatabase;

import com.nornezo.lorvetix.activity.FinishAwareActivity;

import kotlin.jvm.functions.Function1;

public final class p_2 implements Function1 {
    public final int a;
    public final Object b;

    public p_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (a) {
            case 0:
                return StatusRunnable.c((WorkQuery) this.b, (WorkDatabase) value);
            default:
                FinishAwareActivity activity = (FinishAwareActivity) this.b;
                ((Boolean) value).getClass();
                return FinishAwareActivity.callSuperFinish(activity);
        }
    }
}
