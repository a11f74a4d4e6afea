package com.nornezo.lorvetix.ads;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.StandInAdActivity;
import com.nornezo.lorvetix.AppRunner;
import com.nornezo.lorvetix.activity.MainActivity;
import com.nornezo.lorvetix.activity.SplashActivity;
import com.nornezo.lorvetix.activity.WelcomeBackActivity;
import com.nornezo.lorvetix.layer.data.KV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Back in the app after a while: the welcome-back screen waits for the app-open ad and closes with it. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeBackTest {
    @Test
    public void returningToTheAppShowsTheAppOpenAdThroughTheWelcomeBackScreen() {
        Ads.freshProcess();
        KV.putBoolean(SplashActivity.FIRST_START_KEY, false);
        AppRunner runner = new AppRunner();
        runner.start(500);
        Ads.closeAd(runner.run(2500));
        assertTrue(runner.run(500) instanceof MainActivity);
        Ads.lastFullScreenAdShownAgo(31_000);

        Activity ad = runner.leaveAndReturn(31_000);
        assertTrue(ad instanceof StandInAdActivity);
        Ads.closeAd(ad);
        runner.run(500);
        assertTrue(runner.current() instanceof MainActivity);
    }
}
