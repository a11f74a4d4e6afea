/*
 * A no-argument Function0 whose id picks the call it makes: 0 returns ServiceProvider.B(), 1
 * returns cn_2.b(), and any other id, negatives included, returns y80.d().
 */
package com.unity3d.services.core.di;

import com.inmobi.media.cn_2;
import com.inmobi.media.y80;

import kotlin.jvm.functions.Function0;

public final class ServiceSupplierC implements Function0 {
    public final int id;

    public ServiceSupplierC(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ServiceProvider.B();
            case 1:
                return cn_2.b();
            default:
                return y80.d();
        }
    }
}
