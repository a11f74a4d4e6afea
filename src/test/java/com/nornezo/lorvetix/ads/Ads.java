package com.nornezo.lorvetix.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.libraries.ads.mobile.sdk.StandInNetwork;
import com.google.android.ump.UserMessagingPlatform;
import com.nornezo.lorvetix.AndroidApplication;
import com.soltanor.superad.SuperAd;
import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;

/** Puts the ad SDK's process-wide state back to a fresh start, as a new process would have it. */
public final class Ads {
    private Ads() {}

    /** Resets the stand-in network and consent, and starts the ad SDK again for this test's application. */
    public static void freshProcess() {
        freshBus();
        StandInNetwork.reset();
        UserMessagingPlatform.reset();
        SuperAd.instance = null;
        SuperAd.engine = null;
        SuperAd.adEngine = null;
        SuperAd.started = false;
        SuperAd.loadFlag = false;
        SuperAd.INSTANCE.setLifecycleHooked(false);
        SuperAd.currentActivity = null;
        SuperAd.active = false;
        SuperAd.fallbackExpiry = 0L;
        SuperAd.userSource = attribution.UserSource.UNKNOWN;
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.reset();
        ads.events.AdAnalytics.INSTANCE.setInitialized(false);
        ((AndroidApplication) RuntimeEnvironment.getApplication()).onCreate();
    }

    /** EventBus's default instance outlives a test, with the subscribers of earlier tests' screens: a new one. */
    public static void freshBus() {
        try {
            java.lang.reflect.Field instance = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Dates the last full-screen ad back by {@code millis}: the cooldowns count in wall-clock time, which the
     * looper's clock does not move. Their keys (global, interstitial) are hidden strings; the app-open ad's is its format key.
     */
    public static void lastFullScreenAdShownAgo(long millis) {
        MMKV kv = MMKV.mmkvWithID("superad", null);
        long then = System.currentTimeMillis() - millis;
        kv.putLong("", then);
        kv.putLong("Open", then);
    }

    /** Presses the placeholder ad's close button. */
    public static void closeAd(Activity ad) {
        ViewGroup root = (ViewGroup) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof Button) {
                child.performClick();
            }
        }
    }
}
