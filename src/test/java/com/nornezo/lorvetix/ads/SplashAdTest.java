package com.nornezo.lorvetix.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.StandInAdActivity;
import com.google.android.libraries.ads.mobile.sdk.StandInNetwork;
import com.nornezo.lorvetix.AppRunner;
import com.nornezo.lorvetix.activity.SelectAppLangActivity;
import com.nornezo.lorvetix.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    @Before
    public void freshProcess() {
        Ads.freshProcess();
    }

    @Test
    public void theSplashShowsItsAppOpenAdAndGoesOnWhenItCloses() {
        AppRunner runner = new AppRunner();
        SplashActivity splash = (SplashActivity) runner.start(500);
        Activity ad = runner.run(2500);
        assertTrue(ad instanceof StandInAdActivity);
        assertTrue(runner.visibleTexts().contains("Test ad"));
        assertFalse(splash.adDone.get());

        Ads.closeAd(ad);
        runner.run(100);
        assertTrue(splash.adDone.get());
    }

    @Test
    public void theSplashGoesOnWithoutAnAdWhenTheNetworkHasNone() {
        StandInNetwork.failLoads = true;
        AppRunner runner = new AppRunner();
        SplashActivity splash = (SplashActivity) runner.start(500);
        runner.run(5000);
        assertFalse(splash.adDone.get());

        assertTrue(runner.run(9000) instanceof SelectAppLangActivity);
        assertTrue(splash.adDone.get());
    }
}
