/*
 * Returns a value picked by the selector from the stored target. 0 and 1 pass it, as a
 * ServicesRegistry, to ServiceProvider.A or ServiceProvider.j. Any other value reads child
 * serializers from a DescriptorHolder.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

import serialization.DescriptorHolder;
import serialization.SerializerDefaults;
import serialization.SerializerDescriptor;
import serial.SerializerDescriptorHolder;

public final class ObjectProviderCallT implements Function0 {
    public final int selector;
    public final Object target;

    public ObjectProviderCallT(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ServiceProvider.A((ServicesRegistry) obj);
            case 1:
                return ServiceProvider.j((ServicesRegistry) obj);
            default:
                SerializerDescriptor descriptor = ((DescriptorHolder) obj).descriptor;
                // A null descriptor skips the call and gives null, so a missing descriptor and a
                // null result from childSerializers() are handled alike below.
                SerializerDescriptorHolder[] childSerializers = descriptor != null ? descriptor.childSerializers() : null;
                // Both null cases return SerializerDefaults.EMPTY_SERIALIZERS, so this branch
                // never returns null to the caller.
                if (childSerializers == null) {
                    return SerializerDefaults.EMPTY_SERIALIZERS;
                }
                return childSerializers;
        }
    }
}
