/*
 * Uses the index fixed at construction to choose which of four static no-argument factories invoke
 * calls, and returns that factory's result. Indexes of 3 and above, and negative ones, all reach
 * the last factory.
 */
package androidx.sqlite.db.framework;

import com.inmobi.media.qc0;
import com.inmobi.media.wd0;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import kotlin.jvm.functions.Function0;

public final class FourWaySupplier implements Function0 {

    public final int index;

    public FourWaySupplier(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return FrameworkSQLiteDatabase.d();
            case 1:
                return HandleInvocationsFromAdViewer.H();
            case 2:
                return qc0.c();
            default:
                return wd0.a();
        }
    }
}
