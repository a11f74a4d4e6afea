/*
 * Function0 whose kind picks the static call it returns: kind 0 gives gp_2.a(), and every other
 * kind, negatives included, gives pf_2.c().
 */
package app.callbacks;

import com.inmobi.media.gp_2;
import com.inmobi.media.pf_2;

import kotlin.jvm.functions.Function0;

public final class KindedSupplier5 implements Function0 {
    public final int kind;

    public KindedSupplier5(int i) {
        this.kind = i;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return gp_2.a();
            default:
                return pf_2.c();
        }
    }
}
