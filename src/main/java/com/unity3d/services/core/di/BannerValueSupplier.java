/*
 * Picks one of three no-argument static factories by the integer given at construction, and
 * returns that factory's result on each invoke() call.
 */
package com.unity3d.services.core.di;

import com.inmobi.ads.InMobiBanner;
import com.inmobi.media.wx;

import kotlin.jvm.functions.Function0;

public final class BannerValueSupplier implements Function0 {
    // selects the factory that invoke() calls
    public final int variant;

    public BannerValueSupplier(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.x();
            case 1:
                return InMobiBanner.e();
            // Every variant other than 0 and 1, including negative values, lands here.
            default:
                return wx.f();
        }
    }
}
