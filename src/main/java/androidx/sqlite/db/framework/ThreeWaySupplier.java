/*
 * Picks one of three static no-argument factories by the construction index for invoke to call.
 * Indexes 0 and 1 map to fixed factories, and every other value, negative ones included, goes to
 * the last one.
 */
package androidx.sqlite.db.framework;

import com.inmobi.media.qc0;
import com.inmobi.media.wd_2;

import kotlin.jvm.functions.Function0;

public final class ThreeWaySupplier implements Function0 {

    public final int index;

    public ThreeWaySupplier(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return FrameworkSQLiteDatabase.h();
            case 1:
                return qc0.l();
            default:
                return wd_2.g();
        }
    }
}
