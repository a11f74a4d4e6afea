package com.nornezo.lorvetix.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.StandInAdActivity;
import com.google.android.libraries.ads.mobile.sdk.StandInNetwork;
import com.nornezo.lorvetix.AppRunner;
import com.nornezo.lorvetix.activity.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import app.peldalio.AdQuota;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdTest {
    private final AtomicBoolean granted = new AtomicBoolean();
    private final AtomicBoolean fellBack = new AtomicBoolean();

    @Before
    public void freshProcess() {
        Ads.freshProcess();
    }

    /** Starts the app, closes the splash's ad (when there is one) and opens a screen that offers the rewarded ad. */
    private TransitionAdTest.Screen startPastTheSplash(AppRunner runner) {
        runner.start(500);
        Activity ad = runner.run(2500);
        if (ad instanceof StandInAdActivity) {
            Ads.closeAd(ad);
        }
        runner.run(13_000);
        return Robolectric.buildActivity(TransitionAdTest.Screen.class).setup().get();
    }

    private void watch(BaseActivity host) {
        AdQuota.INSTANCE.showRewardedAd("", host, () -> { granted.set(true); return kotlin.Unit.INSTANCE; },
                () -> { fellBack.set(true); return kotlin.Unit.INSTANCE; });
    }

    @Test
    public void aWatchedRewardedAdAddsTheAiQuota() {
        AppRunner runner = new AppRunner();
        BaseActivity screen = startPastTheSplash(runner);
        int before = AdQuota.INSTANCE.getCount("");
        watch(screen);
        Activity ad = runner.run(200);
        assertTrue(ad instanceof StandInAdActivity);
        Ads.closeAd(ad);
        runner.run(200);
        assertTrue(granted.get());
        assertEquals(before + 3, AdQuota.INSTANCE.getCount(""));
    }

    @Test
    public void aFailedRewardedAdGrantsNothing() {
        StandInNetwork.failLoads = true;
        AppRunner runner = new AppRunner();
        BaseActivity screen = startPastTheSplash(runner);
        int before = AdQuota.INSTANCE.getCount("");
        watch(screen);
        runner.run(200);
        assertTrue(fellBack.get());
        assertFalse(granted.get());
        assertEquals(before, AdQuota.INSTANCE.getCount(""));
    }
}
