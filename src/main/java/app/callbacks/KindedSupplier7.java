/*
 * Function0 whose kind picks the static call it returns: kind 0 gives qc0.g(), and every other
 * kind, negatives included, gives wx.d().
 */
package app.callbacks;

import com.inmobi.media.qc0;
import com.inmobi.media.wx;

import kotlin.jvm.functions.Function0;

public final class KindedSupplier7 implements Function0 {
    public final int kind;

    public KindedSupplier7(int i) {
        this.kind = i;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return qc0.g();
            default:
                return wx.d();
        }
    }
}
