/*
 * Defers one of two two-value operations behind Function0. Kind 0 has a
 * HandleInvocationsFromAdViewer handle an AdObject; any other kind builds a contextual descriptor
 * from a name and a SealedClassInfo.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.ads.core.data.model.AdObject;

import descriptors.ContextualDescriptorFactory;
import descriptors.DescriptorAnnotations;
import descriptors.DescriptorKind;

import kotlin.jvm.functions.Function0;

import serial.SealedClassInfo;

public final class m0_2 implements Function0 {
    // Selects which merged lambda body runs.
    public final int a;
    /**
     * AdObject for kind 0, SealedClassInfo otherwise.
     */
    public final Object c;
    /**
     * HandleInvocationsFromAdViewer for kind 0, the descriptor name String otherwise.
     */
    public final Object b;

    public m0_2(Object target, Object secondary, int kind) {
        this.a = kind;
        this.b = target;
        this.c = secondary;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                HandleInvocationsFromAdViewer handleInvocationsFromAdViewer = (HandleInvocationsFromAdViewer) this.b;
                // F receives the AdObject before the handler, the opposite of their field order.
                return HandleInvocationsFromAdViewer.F((AdObject) this.c, handleInvocationsFromAdViewer);
            default:
                String str = (String) this.b;
                SealedClassInfo sealedClassInfo = (SealedClassInfo) this.c;
                // Builds the descriptor with SubKind, an empty annotations array and a p0_2
                // wrapping the SealedClassInfo with kind 2. Nothing is cached, so each invoke
                // creates a new descriptor.
                return ContextualDescriptorFactory.build(str, DescriptorKind.SubKind.INSTANCE, new DescriptorAnnotations[0], new androidx.work.impl.model.p0_2(sealedClassInfo, 2));
        }
    }
}
