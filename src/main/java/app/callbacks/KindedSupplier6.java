/*
 * Function0 whose kind picks the static call it returns: kind 0 gives qc0.b(), and every other
 * kind, negatives included, gives wd_2.c().
 */
package app.callbacks;

import com.inmobi.media.qc0;
import com.inmobi.media.wd_2;

import kotlin.jvm.functions.Function0;

public final class KindedSupplier6 implements Function0 {
    public final int kind;

    public KindedSupplier6(int i) {
        this.kind = i;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return qc0.b();
            default:
                return wd_2.c();
        }
    }
}
