/*
 * Adapts two static calls to Kotlin's Function1 interface, with the call fixed by the mode given
 * at construction. invoke() casts its single argument to the type the chosen call needs and
 * returns that call's result.
 */
package androidx.work.impl.constraints;

import androidx.work.impl.constraints.controllers.ConstraintController;

import com.inmobi.media.iy_2;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class f implements Function1 {
    // Picks which of the bundled calls invoke() makes.
    public final int mode;

    public f(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        // Only mode 0 reaches WorkConstraintsTracker; any other value, negatives included, takes
        // the Map.Entry path, and an argument of the wrong type throws ClassCastException.
        switch (this.mode) {
            case 0:
                result = WorkConstraintsTracker.a((ConstraintController) obj);
                break;
            default:
                result = iy_2.a((Map.Entry) obj);
                break;
        }
        return result;
    }
}
