/*
 * A no-argument Function0 whose id selects the value it returns: id 0 returns
 * ServiceProvider.R0(), and every other id returns d30.f().
 */
package com.unity3d.services.core.di;

import com.inmobi.media.d30;

import kotlin.jvm.functions.Function0;

public final class FactorySupplierB implements Function0 {
    public final int id;

    public FactorySupplierB(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ServiceProvider.R0();
            default:
                return d30.f();
        }
    }
}
