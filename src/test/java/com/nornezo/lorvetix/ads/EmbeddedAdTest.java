package com.nornezo.lorvetix.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.libraries.ads.mobile.sdk.StandInAdActivity;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.nornezo.lorvetix.AppRunner;
import com.soltanor.superad.SuperAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EmbeddedAdTest {
    @Before
    public void freshProcess() {
        Ads.freshProcess();
    }

    @Test
    public void anEmbeddedAdFillsItsContainerAndIsLetGoWithItsScreen() {
        AppRunner runner = new AppRunner();
        runner.start(500);
        Activity ad = runner.run(2500);
        assertTrue(ad instanceof StandInAdActivity);
        Ads.closeAd(ad);
        runner.run(500);

        // As MainFragment asks for its ad: the screen's lifecycle, the main ad placement, its container.
        ActivityController<TransitionAdTest.Screen> controller = Robolectric.buildActivity(TransitionAdTest.Screen.class).setup();
        TransitionAdTest.Screen screen = controller.get();
        FrameLayout container = new FrameLayout(screen);
        screen.setContentView(container);
        SuperAd.INSTANCE.showAd(screen, "", container, "MainFragment", null, null);
        runner.run(200);
        assertEquals(1, container.getChildCount());
        NativeAdView adView = (NativeAdView) container.getChildAt(0);
        assertEquals("Test ad", ((TextView) adView.getHeadlineView()).getText().toString());

        controller.pause().stop().destroy();
        assertEquals(0, container.getChildCount());
    }
}
