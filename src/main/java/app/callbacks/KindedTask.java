/*
 * Function0 whose kind picks the action on the stored target. Kind 0 returns b70.d applied to it
 * as a b70. Any other kind calls onClicked on it as an AdListener2 and returns Unit.
 */
package app.callbacks;

import com.inmobi.media.b70;

import ads.platform.AdListener2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KindedTask implements Function0 {
    public final Object target;
    public final int kind;

    public KindedTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return b70.d((b70) this.target);
            default:
                ((AdListener2) this.target).onClicked();
                return Unit.INSTANCE;
        }
    }
}
