/*
 * Runnable with two constructors, each fixing its own kind. The first reports a load failure to an
 * IUnityAdsLoadListener through UnityAds.c. The second runs cp_2.a with a b70, a cp_2 and a
 * String.
 */
package com.unity3d.ads;

import com.inmobi.media.b70;
import com.inmobi.media.cp_2;

public final class k_2 implements Runnable {
    // Selects which merged lambda body runs.
    public final int a;
    public final String b;
    public final Object c;
    /**
     * Throwable for kind 0, cp_2 for kind 1. Its meaning depends on which constructor ran.
     */
    public final Object d;

    /**
     * Sets the kind to 0, so run takes the UnityAds.c branch with the listener, the label String
     * and the Throwable.
     */
    public k_2(IUnityAdsLoadListener iUnityAdsLoadListener, String str, Throwable th) {
        this.a = 0;
        this.c = iUnityAdsLoadListener;
        this.b = str;
        this.d = th;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                UnityAds.c((IUnityAdsLoadListener) this.c, this.b, (Throwable) this.d);
                break;
            default:
                // cp_2.a receives the b70 first, then the cp_2 held in d, then the String.
                cp_2.a((b70) this.c, (cp_2) this.d, this.b);
                break;
        }
    }

    /**
     * Sets the kind to 1, so run takes the default branch. The cp_2 goes into d and the b70 into
     * c.
     */
    public k_2(b70 b70Var, cp_2 adRequestSender, String str) {
        this.a = 1;
        this.c = b70Var;
        this.d = adRequestSender;
        this.b = str;
    }
}
