/*
 * Function0 whose kind picks the static call it returns: kind 0 gives k2_2.b(), and every other
 * kind, negatives included, gives wx.h().
 */
package app.callbacks;

import com.inmobi.media.k2_2;
import com.inmobi.media.wx;

import kotlin.jvm.functions.Function0;

public final class KindedSupplier4 implements Function0 {
    public final int kind;

    public KindedSupplier4(int i) {
        this.kind = i;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return k2_2.b();
            default:
                return wx.h();
        }
    }
}
