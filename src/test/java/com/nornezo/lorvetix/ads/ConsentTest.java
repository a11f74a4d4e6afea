package com.nornezo.lorvetix.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.libraries.ads.mobile.sdk.StandInAdActivity;
import com.google.android.libraries.ads.mobile.sdk.StandInNetwork;
import com.google.android.ump.UserMessagingPlatform;
import com.nornezo.lorvetix.AppRunner;
import com.nornezo.lorvetix.activity.SelectAppLangActivity;
import com.soltanor.superad.SuperAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    @Before
    public void freshProcessWithATestDevice() {
        Ads.freshProcess();
        // A test device makes the consent flow ask UMP, with the EEA form.
        SuperAd.placements = Collections.singleton("test-device");
    }

    @Test
    public void theConsentFormIsAnsweredAndThenTheSplashAdShows() {
        AppRunner runner = new AppRunner();
        assertTrue(runner.start(3000) instanceof StandInAdActivity);
        assertEquals(1, UserMessagingPlatform.updates);
        assertTrue(StandInNetwork.loads.containsKey("open"));
    }

    @Test
    public void aRefusedConsentRequestsNoAdAndTheSplashGoesOn() {
        UserMessagingPlatform.refuse = true;
        AppRunner runner = new AppRunner();
        assertTrue(runner.start(3000) instanceof SelectAppLangActivity);
        assertTrue(StandInNetwork.loads.isEmpty());
    }
}
