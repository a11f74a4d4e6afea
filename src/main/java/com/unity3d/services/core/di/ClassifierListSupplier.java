/*
 * A Function0 holding one untyped target whose expected type depends on the variant: a
 * ServicesRegistry for variant 0, otherwise an ArrayList whose first element is a ClassifierType.
 */
package com.unity3d.services.core.di;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import reflection.ClassifierType;

public final class ClassifierListSupplier implements Function0 {
    // selects the factory that invoke() calls
    public final int variant;
    public final Object target;

    public ClassifierListSupplier(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.b0((ServicesRegistry) this.target);
            // Only index 0 is read, so an empty list throws IndexOutOfBoundsException, and a
            // target of the wrong type throws ClassCastException on every call.
            default:
                return ((ClassifierType) ((ArrayList) this.target).get(0)).getClassifier();
        }
    }
}
