/*
 * A Function0 holding one untyped target whose required type depends on id. Ids 0 and 1 cast it to
 * ServicesRegistry for ServiceProvider.f2 or J1; any other id casts it to HighSpeedResolver for
 * its static c. A mismatched target fails the cast on invoke.
 */
package com.unity3d.services.core.di;

import androidx.camera.camera2.internal.HighSpeedResolver;

import kotlin.jvm.functions.Function0;

public final class TargetSupplierB implements Function0 {
    public final int id;
    public final Object target;

    public TargetSupplierB(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ServiceProvider.f2((ServicesRegistry) this.target);
            case 1:
                return ServiceProvider.J1((ServicesRegistry) this.target);
            default:
                return HighSpeedResolver.c((HighSpeedResolver) this.target);
        }
    }
}
