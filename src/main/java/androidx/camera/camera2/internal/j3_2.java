package androidx.camera.camera2.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Merged lambda (target, kind). Kind 3: the settings' cloud switch was turned on and the sign-in is done; the row
 * follows the drive's state when the tab shows again, so nothing more is done here.
 */
public final class j3_2 implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public j3_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
