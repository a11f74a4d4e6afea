package com.nornezo.lorvetix.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.android.libraries.ads.mobile.sdk.StandInAdActivity;
import com.nornezo.lorvetix.AppRunner;
import com.soltanor.superad.SuperAd;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.soltanor.superad.config.firebase.DefaultRemoteConfigProvider;

import com.nornezo.lorvetix.AndroidApplication;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ad.engine.AdEngine;
import adconfig.FetchResult2;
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

    @Test
    public void theProvidersFetchesQueueUpAndHearTheServicesConfigOrItsFailure() {
        AppRunner runner = new AppRunner();
        runner.start(500);
        DefaultRemoteConfigProvider provider = (DefaultRemoteConfigProvider) SuperAd.INSTANCE.getConfigProvider();
        List<FetchResult2> results = new ArrayList<>();
        // Without its application the service can't be reached: the fetch fails at once.
        provider.state2.enqueueFetch(null, result -> { results.add(result); return Unit.INSTANCE; });
        provider.initialize((AndroidApplication) RuntimeEnvironment.getApplication());
        FirebaseRemoteConfig.fetchedValues = Collections.singletonMap("", "{\"\":{}}");
        provider.state2.enqueueFetch(null, result -> { results.add(result); return Unit.INSTANCE; });
        FirebaseRemoteConfig.failure = "offline";
        provider.state2.enqueueFetch(null, result -> { results.add(result); return Unit.INSTANCE; });
        runner.run(100);

        assertEquals(3, results.size());
        assertEquals(new FetchResult2.Failure(""), results.get(0));
        assertEquals(new FetchResult2.Success(true), results.get(1));
        assertEquals(new FetchResult2.Failure("firebase_fetch_failed:offline"), results.get(2));
        assertEquals("{\"\":{}}", provider.getString(""));
    }
}
