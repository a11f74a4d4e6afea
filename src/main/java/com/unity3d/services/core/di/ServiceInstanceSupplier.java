/*
 * A stateless Function0 that returns the result of ServiceProvider's I1 factory on every invoke()
 * call.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

public final class ServiceInstanceSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ServiceProvider.I1();
    }
}
