/*
 * Runnable that carries a target, a String label and a Serializable value into one of two static
 * calls. Kind 0 reports to an IUnityAdsShowListener through UnityAds.a; any other kind goes to
 * cp_2.d.
 */
package com.unity3d.ads;

import com.inmobi.media.cp_2;

import java.io.Serializable;

public final class j implements Runnable {
    // Selects which merged lambda body runs.
    public final int a;
    /**
     * Passed through unchanged as the middle argument of either call.
     */
    public final String b;
    /**
     * IUnityAdsShowListener for kind 0, cp_2 otherwise.
     */
    public final Object c;
    /**
     * Declared Serializable so it can hold either a Throwable (kind 0) or a String (any other
     * kind). run casts it to the type its branch needs.
     */
    public final Serializable d;

    public j(Object target, String label, Serializable value, int kind) {
        this.a = kind;
        this.c = target;
        this.b = label;
        this.d = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                IUnityAdsShowListener iUnityAdsShowListener = (IUnityAdsShowListener) this.c;
                Throwable throwable = (Throwable) this.d;
                UnityAds.a(iUnityAdsShowListener, this.b, throwable);
                break;
            default:
                cp_2 adRequestSender = (cp_2) this.c;
                String str = (String) this.d;
                // cp_2.d takes the sender first, then the label, then the string value.
                cp_2.d(adRequestSender, this.b, str);
                break;
        }
    }
}
