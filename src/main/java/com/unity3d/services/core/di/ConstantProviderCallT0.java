/*
 * Returns a value picked by the fixed selector: 0 gives ServiceProvider.S() and 1 gives Unit.
 */
package com.unity3d.services.core.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.PdfPage;

public final class ConstantProviderCallT0 implements Function0 {
    public final int selector;

    public ConstantProviderCallT0(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        switch (i) {
            case 0:
                return ServiceProvider.S();
            case 1:
                return Unit.INSTANCE;
            default:
                break;
        }
        // Post-increments the static PdfPage.instanceCount and returns its value before the step.
        // A count of 4 returns 4 and leaves 5.
        return Integer.valueOf(PdfPage.instanceCount++);
    }
}
