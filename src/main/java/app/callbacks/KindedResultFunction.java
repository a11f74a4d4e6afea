/*
 * Function1 whose kind picks one of two paths. Kind 0 passes the stored f1_2 and the argument,
 * cast to c1_2, to f1_2.a. Any other kind treats the target as a GuideActivity and sends it on to
 * MainActivity when the result arrives.
 */
package app.callbacks;

import android.content.Intent;

import com.inmobi.media.c1_2;
import com.inmobi.media.f1_2;
import com.nornezo.lorvetix.activity.MainActivity;
import com.nornezo.lorvetix.guide.GuideActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KindedResultFunction implements Function1 {
    public final Object target;
    public final int kind;

    public KindedResultFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final Object invoke(Object obj) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                return f1_2.a((f1_2) target, (c1_2) obj);
            default:
                GuideActivity guideActivity = (GuideActivity) target;
                ((Boolean) obj).booleanValue();
                // Navigation is skipped on a finishing or destroyed activity so that MainActivity
                // is never started from a dead screen; Unit is returned either way.
                if (guideActivity.isFinishing() || guideActivity.isDestroyed()) {
                    return Unit.INSTANCE;
                }
                guideActivity.startActivity(new Intent(guideActivity, MainActivity.class));
                // Finishing after startActivity removes the guide screen from the back stack, so
                // Back from MainActivity does not return to it.
                guideActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
