/*
 * Function0 whose kind picks the static call it returns: kind 0 gives qc0.h(), and every other
 * kind, negatives included, gives wx.i().
 */
package app.callbacks;

import com.inmobi.media.qc0;
import com.inmobi.media.wx;

import kotlin.jvm.functions.Function0;

public final class KindedSupplier8 implements Function0 {
    public final int kind;

    public KindedSupplier8(int i) {
        this.kind = i;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return qc0.h();
            default:
                return wx.i();
        }
    }
}
