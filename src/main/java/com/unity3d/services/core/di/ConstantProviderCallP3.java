/*
 * Returns a value picked by selector: 0 gives ServiceProvider.e3(), 1 gives wd_2.a(), and any
 * other value gives Unit.
 */
package com.unity3d.services.core.di;

import com.inmobi.media.wd_2;

import callbacks.AdCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantProviderCallP3 implements Function0 {
    public final int selector;

    public ConstantProviderCallP3(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        switch (i) {
            case 0:
                return ServiceProvider.e3();
            case 1:
                return wd_2.a();
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes selector at 2, which falls through to the default branch, so invoke on such an
     * instance returns Unit.
     */
    public ConstantProviderCallP3(AdCallback callback) {
        this.selector = 2;
    }
}
