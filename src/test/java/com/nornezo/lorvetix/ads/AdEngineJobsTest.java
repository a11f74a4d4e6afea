package com.nornezo.lorvetix.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.libraries.ads.mobile.sdk.StandInAdActivity;
import com.google.android.libraries.ads.mobile.sdk.StandInNetwork;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.nornezo.lorvetix.AppRunner;
import com.soltanor.superad.SuperAd;
import com.soltanor.superad.gma.GmaPlugin;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import ad.engine.AdEngine;
import ad.engine.CachedAd;
import admodel.AdFormat;
import admodel.FitMode;
import ads.platform.PredictedPrice;
import ads.platform.PriceSource;
import app.config2.AdConfig;
import app.config2.AdGroupConfig;
import app.config2.AdLoadConditions;
import app.config2.AdUnitConfig;
import app.config2.EmbeddedConfigOverride;
import app.config2.FullscreenNativeClose;
import app.config2.GroupKind;
import app.config2.SceneConfig;

/** The engine's jobs from its own files, through SuperAd as the app calls it, on the stand-in network. */
@RunWith(RobolectricTestRunner.class)
public class AdEngineJobsTest {
    private final AppRunner runner = new AppRunner();
    private final boolean[] shown = new boolean[1];

    /** Starts the app and closes the splash's ad. */
    @Before
    public void startPastTheSplashAd() {
        Ads.freshProcess();
        runner.start(500);
        Activity splashAd = runner.run(2500);
        assertTrue(splashAd instanceof StandInAdActivity);
        Ads.closeAd(splashAd);
        runner.run(500);
        Ads.lastFullScreenAdShownAgo(31_000);
    }

    private static AdUnitConfig unit(String id, int displayWeight, AdLoadConditions conditions, Long maxLoads) {
        return new AdUnitConfig(AdUnitConfig.Companion.getDEFAULT_PLATFORM(), id, 100, displayWeight, 0L, true, id,
                conditions, maxLoads, FitMode.APPLICATION);
    }

    /** Puts in force, as a provider's config is, the app's placement with [formats] and one group a unit. */
    private static void config(Set<AdFormat> formats, AdFormat format, AdUnitConfig... units) {
        AdConfig base = AdEngine.defaultConfig();
        SceneConfig scene = new SceneConfig("", formats, FullscreenNativeClose.Companion.getDEFAULT(), null, null, Collections.emptySet(),
                new EmbeddedConfigOverride());
        AdGroupConfig[] groups = new AdGroupConfig[units.length];
        for (int i = 0; i < units.length; i++) {
            groups[i] = new AdGroupConfig(units[i].getUnitId(), format, Collections.singletonList(units[i]), GroupKind.DEFAULT);
        }
        AdEngine.applyConfig(SuperAd.instance, new AdConfig(base.getGlobal(), Collections.singletonMap("", scene),
                Arrays.asList(groups), base.getWebUnits()));
    }

    private void requestAd() {
        SuperAd.requestAd("", "", "test", ok -> null);
    }

    @Test
    public void theHigherPricedOfTwoReadyAdsIsShown() {
        config(EnumSet.of(AdFormat.REWARDED_INTERSTITIAL), AdFormat.REWARDED_INTERSTITIAL,
                unit("cheap", 100, new AdLoadConditions(), null), unit("dear", 1, new AdLoadConditions(), null));
        runner.run(200);
        // The stand-in's responses carry no price the estimator can read (its patterns are hidden strings): the
        // prices a response would give are put on the loaded ads.
        for (CachedAd ad : SuperAd.loadResult("").getReady()) {
            ((GmaPlugin.LoadedAd) ad.getAd()).setPriceInfo(new PredictedPrice(ad.getUnitName().equals("dear") ? 2.0 : 0.5, PriceSource.ESTIMATED));
        }
        requestAd();
        assertTrue(runner.run(200) instanceof StandInAdActivity);
        assertEquals("cheap", SuperAd.loadResult("").getReady().get(0).getUnitName());
    }

    @Test
    public void aPictureInPictureAdIsShown() {
        config(EnumSet.of(AdFormat.PIP), AdFormat.PIP, unit("pip", 100, new AdLoadConditions(), null));
        runner.run(200);
        requestAd();
        runner.run(200);
        assertTrue(SuperAd.instance.getImpressions().keySet().stream().anyMatch(key -> key.contains("PIP")));
    }

    @Test
    public void aUnitOutsideItsCountriesOrPastItsLoadsIsNotLoaded() {
        // The default locale's country is US; the unit of "capped" has had its 2 loads.
        MMKV.mmkvWithID("superad", null).putLong("superad_unit_loads_gma:capped", 2L);
        config(EnumSet.of(AdFormat.PIP), AdFormat.PIP,
                unit("elsewhere", 100, new AdLoadConditions(Collections.singleton("FR"), Collections.emptySet(), null, null), null),
                unit("capped", 100, new AdLoadConditions(), 2L));
        runner.run(200);
        assertNull(StandInNetwork.loads.get("pip"));
    }

    @Test
    public void clicksPastTheAdsClickCapAreNotCounted() {
        TransitionAdTest.Screen screen = Robolectric.buildActivity(TransitionAdTest.Screen.class).setup().get();
        FrameLayout container = new FrameLayout(screen);
        screen.setContentView(container);
        SuperAd.INSTANCE.showAd(screen, "", container, "MainFragment", null, null);
        runner.run(200);
        NativeAdView adView = (NativeAdView) container.getChildAt(0);
        // The default config's cap is 3 clicks an ad; today's clicks are kept under the day key (its pattern is hidden).
        for (int i = 0; i < 5; i++) adView.getCallToActionView().performClick();
        assertEquals(3, MMKV.mmkvWithID("superad", null).getInt("day__click", 0));
    }
}
