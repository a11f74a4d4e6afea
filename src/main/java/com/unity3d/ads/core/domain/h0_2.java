/*
 * Captures two values for a deferred two-argument call. Kind 0 passes an AdObject and its
 * HandleInvocationsFromAdViewer to HandleInvocationsFromAdViewer.a, and any other kind passes a
 * Context and an s_2 to x_2.a.
 */
package com.unity3d.ads.core.domain;

import android.content.Context;

import com.unity3d.ads.core.data.model.AdObject;

import kotlin.jvm.functions.Function0;

public final class h0_2 implements Function0 {
    // Selects which merged lambda body runs.
    public final int a;
    /**
     * AdObject for kind 0, s_2 otherwise.
     */
    public final Object c;
    /**
     * HandleInvocationsFromAdViewer for kind 0, Context otherwise.
     */
    public final Object b;

    public h0_2(Object target, Object secondary, int kind) {
        this.a = kind;
        this.b = target;
        this.c = secondary;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                HandleInvocationsFromAdViewer handleInvocationsFromAdViewer = (HandleInvocationsFromAdViewer) this.b;
                // The AdObject in c is passed as the first argument, ahead of the handler in b.
                return HandleInvocationsFromAdViewer.a((AdObject) this.c, handleInvocationsFromAdViewer);
            default:
                return com.inmobi.media.x_2.a((Context) this.b, (com.inmobi.media.s_2) this.c);
        }
    }
}
