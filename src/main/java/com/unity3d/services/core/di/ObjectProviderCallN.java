/*
 * Passes the stored target to one of three static calls by selector: 0 to ServiceProvider.b3 and 1
 * to ServiceProvider.i0, both as a ServicesRegistry. Any other value goes to WorkDatabase_Impl.i
 * as a WorkDatabase_Impl. A mismatched target type throws ClassCastException.
 */
package com.unity3d.services.core.di;

import androidx.work.impl.WorkDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class ObjectProviderCallN implements Function0 {
    public final int selector;
    public final Object target;

    public ObjectProviderCallN(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ServiceProvider.b3((ServicesRegistry) obj);
            case 1:
                return ServiceProvider.i0((ServicesRegistry) obj);
            default:
                return WorkDatabase_Impl.i((WorkDatabase_Impl) obj);
        }
    }
}
