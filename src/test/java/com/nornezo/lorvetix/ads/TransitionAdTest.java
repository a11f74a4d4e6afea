package com.nornezo.lorvetix.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.android.libraries.ads.mobile.sdk.StandInAdActivity;
import com.nornezo.lorvetix.AppRunner;
import com.nornezo.lorvetix.activity.FinishAwareActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransitionAdTest {
    /** A screen that leaves through the app's FinishAwareActivity, as the transition screens do. */
    public static class Screen extends FinishAwareActivity {
        @Override
        public void initContent(Bundle bundle) {
            setContentView(new FrameLayout(this));
        }
    }

    private AppRunner runner;

    /** Starts the app, closes the splash's ad and lets the interval between full-screen ads pass. */
    @Before
    public void startPastTheSplashAd() {
        Ads.freshProcess();
        runner = new AppRunner();
        runner.start(500);
        Activity splashAd = runner.run(2500);
        assertTrue(splashAd instanceof StandInAdActivity);
        Ads.closeAd(splashAd);
        runner.run(1000);
        Ads.lastFullScreenAdShownAgo(31_000);
    }

    @Test
    public void leavingAScreenShowsAnInterstitialAndTheNextLeaveWithinTheCooldownDoesNot() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.finish();
        Activity ad = runner.run(200);
        assertTrue(ad instanceof StandInAdActivity);
        assertFalse(screen.isFinishing());
        Ads.closeAd(ad);
        runner.run(200);
        assertTrue(screen.isFinishing());

        // Within the cooldown no interstitial holds the next screen back: it closes at once. The cooldown's start shares
        // its hidden key with the engine's other counters, so it is set again to the show that just happened.
        Ads.lastFullScreenAdShownAgo(0);
        Screen next = Robolectric.buildActivity(Screen.class).setup().get();
        next.finish();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(next.isFinishing());
    }

    @Test
    public void theDailyImpressionCapStopsTheInterstitial() {
        // Today's full-screen impressions, under the cap's day key (its date pattern is a hidden string).
        MMKV.mmkvWithID("superad", null).putInt("day__", 20);
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        Activity before = runner.current();
        screen.finish();
        assertSame(before, runner.run(200));
        assertTrue(screen.isFinishing());
    }
}
