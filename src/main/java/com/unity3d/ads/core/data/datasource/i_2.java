package com.unity3d.ads.core.data.datasource;

import android.os.Bundle;

import com.inmobi.media.pe_2;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Adapts two-argument static calls to the one-argument Function1 by supplying the first argument
 * from the stored target. The invoke argument becomes the second.
 */
public final class i_2 implements Function1 {
    // Selects which merged lambda body runs.
    public final int a;
    public final Object b;

    public i_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return MaxAdRevenueListener.a((Bundle) this.b, (String) obj);
            default:
                return pe_2.a((pe_2) this.b, (JSONObject) obj);
        }
    }
}
