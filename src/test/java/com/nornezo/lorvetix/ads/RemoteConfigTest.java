package com.nornezo.lorvetix.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.android.libraries.ads.mobile.sdk.StandInAdActivity;
import com.nornezo.lorvetix.AppRunner;
import com.soltanor.superad.SuperAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ad.engine.AdEngine;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private final String[] outcome = new String[1];

    @Before
    public void freshProcess() {
        Ads.freshProcess();
    }

    /** Hands the engine a config the way the provider does, through the callback SuperAd.init gave it. */
    private void provide(AppRunner runner, String json) {
        SuperAd.INSTANCE.getConfigProvider().getRestoreCallback().invoke(json, (applied, reason) -> {
            outcome[0] = applied + ":" + reason;
            return Unit.INSTANCE;
        });
        runner.run(100);
    }

    @Test
    public void aConfigFromTheProviderIsPutInForceAndTheSplashPlacementHasNoAdsAnyMore() {
        AppRunner runner = new AppRunner();
        runner.start(500);
        Ads.closeAd(runner.run(2500));
        runner.run(100);
        assertTrue(SuperAd.loadResult("").hasAd());

        // Its keys are hidden strings, so the one config the parser takes is the all-defaults one: no scenes, no units.
        provide(runner, "{\"\":{}}");
        assertEquals("true:null", outcome[0]);
        assertEquals("no_scene", SuperAd.loadResult("").getReason());
        assertFalse(SuperAd.loadResult("").hasAd());
        assertEquals(12_000L, SuperAd.instance.getConfig().getGlobal().getInternalFullscreenIntervalMs());
    }

    @Test
    public void theProviderFailingAndARejectedConfigLeaveTheDefaultsInForce() {
        AppRunner runner = new AppRunner();
        runner.start(500);
        // The provider's start stops at its cache lookup (the digest's name is a hidden string): the defaults stay.
        assertTrue(runner.run(2500) instanceof StandInAdActivity);
        assertFalse(SuperAd.INSTANCE.getInitialized());
        assertNotNull(SuperAd.instance.getConfigFailure());
        assertEquals(AdEngine.defaultConfig(), SuperAd.instance.getConfig());

        provide(runner, "{}");
        assertEquals("false:", outcome[0]);
        assertEquals(AdEngine.defaultConfig(), SuperAd.instance.getConfig());
    }
}
