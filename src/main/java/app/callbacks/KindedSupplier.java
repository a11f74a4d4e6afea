/*
 * Function0 whose kind picks one of three static calls: kind 0 returns ak_2.a(), kind 1 returns
 * qc0.i(), and any other value returns wx.b().
 */
package app.callbacks;

import com.inmobi.media.ak_2;
import com.inmobi.media.qc0;
import com.inmobi.media.wx;

import kotlin.jvm.functions.Function0;

public final class KindedSupplier implements Function0 {
    public final int kind;

    public KindedSupplier(int i) {
        this.kind = i;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ak_2.a();
            case 1:
                return qc0.i();
            default:
                return wx.b();
        }
    }
}
