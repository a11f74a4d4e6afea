/*
 * Defers one of two calls behind Function0. Kind 0 passes a stored NoClassDefFoundError to
 * AndroidAdQualityVersionDataSource.a, and any other kind passes a tu_2 to tu_2.a.
 */
package com.unity3d.ads.core.data.datasource;

import com.inmobi.media.tu_2;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {
    // Selects which merged lambda body runs.
    public final int a;
    /**
     * Either the captured error object or a tu_2 instance, depending on the kind.
     */
    public final Object b;

    public a_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return AndroidAdQualityVersionDataSource.a((NoClassDefFoundError) this.b);
            default:
                return tu_2.a((tu_2) this.b);
        }
    }
}
