/*
 * Returns the result of one of three static calls picked by the selector set at construction. 0
 * calls ServiceProvider.P1(), 1 calls qc0.e(), and any other value calls wx.a(). No arguments are
 * passed.
 */
package com.unity3d.services.core.di;

import com.inmobi.media.qc0;
import com.inmobi.media.wx;

import kotlin.jvm.functions.Function0;

public final class ConstantProviderCallR3 implements Function0 {
    public final int selector;

    public ConstantProviderCallR3(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        switch (i) {
            case 0:
                return ServiceProvider.P1();
            case 1:
                return qc0.e();
            default:
                return wx.a();
        }
    }
}
