package app.lifecycle2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.tencent.mmkv.MMKV;

import ads.events.AdAnalytics;
import app.util.text.StringDecoder;

/** Follows the app's first session for the ad analytics: noted at the install's first start, matched when it first leaves the foreground. */
public final class AppLifecycleObserver implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onEvent(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            MMKV mmkv = MMKV.p(AdAnalytics.INSTANCE.getStoreName());
            if (mmkv.b(AdAnalytics.INSTANCE.getTagKey())) return;
            mmkv.l(System.currentTimeMillis(), AdAnalytics.INSTANCE.getTagKey());
            mmkv.m(AdAnalytics.INSTANCE.getFirstRunKey(), true);
        } else if (event == Lifecycle.Event.ON_STOP) {
            AdAnalytics.INSTANCE.performDeviceMatch(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
