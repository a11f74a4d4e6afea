package com.nornezo.lorvetix.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.StandInAdActivity;
import com.nornezo.lorvetix.AppRunner;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import attribution.AdRevenueTracker;

@RunWith(RobolectricTestRunner.class)
public class AdAnalyticsTest {
    @Test
    public void theSplashAdsPaidImpressionIsCountedWithItsRevenue() {
        Ads.freshProcess();
        AppRunner runner = new AppRunner();
        runner.start(500);
        assertEquals(0, AdRevenueTracker.INSTANCE.getTotalAdCount());

        Activity ad = runner.run(2500);
        assertTrue(ad instanceof StandInAdActivity);
        // The stand-in network pays 1000 micros (0.001 USD) for the impression.
        assertEquals(1, AdRevenueTracker.INSTANCE.getTotalAdCount());
        assertEquals(0.001, MMKV.mmkvWithID("attribution", null).decodeDouble("total_advalue"), 1e-9);
    }
}
