/*
 * Function0 whose kind picks the call made on the stored target. Kind 0 passes it to dm0.a as a
 * dm0, and any other kind passes it to st_2.a as an st_2.
 */
package app.callbacks;

import com.inmobi.media.dm0;
import com.inmobi.media.st_2;

import kotlin.jvm.functions.Function0;

public final class KindedMapper implements Function0 {
    public final Object target;
    public final int kind;

    public KindedMapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return dm0.a((dm0) this.target);
            default:
                return st_2.a((st_2) this.target);
        }
    }
}
