/*
 * A Function0 that takes no target and returns the value from one of three static no-argument
 * factories, chosen by the variant on each call.
 */
package com.unity3d.services.core.di;

import com.inmobi.media.qc0;
import com.inmobi.media.wx;

import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    // selects the factory that invoke() calls
    public final int variant;

    public DefaultValueSupplier(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.D0();
            case 1:
                return qc0.k();
            // Any variant other than 0 or 1 reaches this branch.
            default:
                return wx.c();
        }
    }
}
