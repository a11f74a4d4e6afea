/*
 * A no-argument Function0 whose id selects the result: 0 and 1 call ServiceProvider.J and l0, 2
 * calls wd_2.f, and any other id returns Unit.INSTANCE.
 */
package com.unity3d.services.core.di;

import com.inmobi.media.wd_2;

import callback.CallbackHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier2 implements Function0 {
    public final int id;

    public UnitSupplier2(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ServiceProvider.J();
            case 1:
                return ServiceProvider.l0();
            case 2:
                return wd_2.f();
            default:
                return Unit.INSTANCE;
        }
    }

    /**
     * The host argument is ignored and id is fixed at 3, so invoke always returns Unit.INSTANCE.
     */
    public UnitSupplier2(CallbackHost host) {
        this.id = 3;
    }
}
