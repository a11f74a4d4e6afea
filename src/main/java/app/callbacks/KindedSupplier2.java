/*
 * Function0 whose kind picks the static call it returns: kind 0 gives jr_2.a(), and every other
 * kind, negatives included, gives wd_2.e().
 */
package app.callbacks;

import com.inmobi.media.jr_2;
import com.inmobi.media.wd_2;

import kotlin.jvm.functions.Function0;

public final class KindedSupplier2 implements Function0 {
    public final int kind;

    public KindedSupplier2(int i) {
        this.kind = i;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return jr_2.a();
            default:
                return wd_2.e();
        }
    }
}
