/*
 * Function0 whose kind picks the static call it returns: kind 0 gives b70.g(), and every other
 * kind, negatives included, gives xg_2.e().
 */
package app.callbacks;

import com.inmobi.media.b70;
import com.inmobi.media.xg_2;

import kotlin.jvm.functions.Function0;

public final class KindedSupplier9 implements Function0 {
    public final int kind;

    public KindedSupplier9(int i) {
        this.kind = i;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return b70.g();
            default:
                return xg_2.e();
        }
    }
}
