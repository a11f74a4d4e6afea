/*
 * Serves as the load callback for mediation app-open ads and also implements zzaz. Its three
 * untyped fields mean different things depending on the constructor used. The parent-based
 * constructor builds a, b and c through static factories, and zza reads its result from c. The hm0
 * constructor stores a do3 in a, a lambda in b and the hm0 in c, and the load callbacks cast these
 * back, so they assume that constructor was used.
 */
package com.google.android.gms.internal.consent_sdk

import dramerex.do3
import dramerex.hm0
import dramerex.vv1

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback

class f :
    MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>,
    zzaz {
    @JvmField
    val a: Any

    @JvmField
    val b: Any

    @JvmField
    val c: Any

    constructor(parent: d_2, dependency: zzbs) {
        a = zztg.zza(
            zzca.zza(
                parent.c,
            ),
        )
        b = zzti.zza(
            dependency,
        )
        // c is created before the provider graph below refers to it, and only after that graph is
        // built is c passed, together with the result, to zztf.zza.
        c = zztf()

        val provider =
            zzby.zzc(
                a as zztk,
                h.a,
                zzce.zzc(
                    parent.c,
                    a as zztk,
                    h.a,
                    i_2.a,
                    parent.g_3,
                    parent.j,
                    c as zztk,
                    parent.d,
                ),
            )
        zztf.zza(
            c as zztk,
            zztg.zza(
                zzbf.zza(
                    parent.c,
                    parent.e,
                    a as zztk,
                    parent.d,
                    b as zztk,
                    provider,
                    parent.l,
                ),
            ),
        )
    }

    constructor(c: hm0, a: do3, function: (MediationAppOpenAd) -> Unit) {
        this.a = a
        b = function
        this.c = c
    }

    override fun zza(): zzbe = (c as zztf).zzb() as zzbe

    override fun onFailure(adError: AdError): Unit {
        (a as do3).a(adError)
    }

    /**
     * A plain failure string is wrapped in an AdError with code 0 and domain "undefined", then
     * goes to the same handler as an AdError failure.
     */
    override fun onFailure(failure: String): Unit {
        (a as do3).a(
            AdError(0, failure, "undefined"),
        )
    }

    /**
     * a.f() runs before the lambda receives the ad, and the returned vv1 wraps the hm0 held in c.
     */
    override fun onSuccess(
        ad: MediationAppOpenAd,
    ): MediationAppOpenAdCallback {
        (a as do3).f()
        @Suppress("UNCHECKED_CAST")
        (b as (MediationAppOpenAd) -> Unit).invoke(
            ad,
        )
        return vv1(c as hm0)
    }
}
