/*
 * A Function0 holding one untyped target whose required type depends on id: 0 casts it to
 * ServicesRegistry for ServiceProvider.Q1, and any other id casts it to st_2 for st_2.b.
 */
package com.unity3d.services.core.di;

import com.inmobi.media.st_2;

import kotlin.jvm.functions.Function0;

public final class TargetSupplierC implements Function0 {
    public final int id;
    public final Object target;

    public TargetSupplierC(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ServiceProvider.Q1((ServicesRegistry) this.target);
            default:
                return st_2.b((st_2) this.target);
        }
    }
}
