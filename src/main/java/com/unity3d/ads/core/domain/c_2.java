/*
 * Wraps three actions as a Function0. Two are plain delegations, and the third schedules UI work
 * on a SearchInternalActivity and returns Unit.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.vh0;
import com.nornezo.lorvetix.activity.search.SearchInternalActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class c_2 implements Function0 {
    // Selects which merged lambda body runs.
    public final int a;
    public final Object b;

    public c_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.a;
        Object target = this.b;
        switch (kind) {
            case 0:
                return AndroidGetIsAdActivity.a((AndroidGetIsAdActivity) target);
            case 1:
                return vh0.f((vh0) target);
            default:
                // Kind 2 and above treat the target as the activity itself.
                SearchInternalActivity searchInternalActivity = (SearchInternalActivity) target;
                // Skips posting when the activity is already finishing, so no UI work is queued
                // for a screen being torn down. Unit is returned either way.
                if (!searchInternalActivity.isFinishing()) {
                    // runOnUiThread moves the follow-up onto the main thread, which is needed
                    // because this invoke may be called from another thread.
                    searchInternalActivity.runOnUiThread(new androidx.media3.exoplayer.video.c_2(searchInternalActivity, 4));
                }
                return Unit.INSTANCE;
        }
    }
}
