/*
 * Handles a failed consent information update from the UMP SDK by still asking ConsentInformation
 * whether ads may be requested. It passes that answer, with the stored callback and engine, to
 * SuperAd.notifyAdState. The FormError is not inspected.
 */
package app.ads.runtime;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.soltanor.superad.SuperAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ad.engine.AdEngine;

public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final ConsentInformation consentInfo;
    public final SuperAd superAd;
    public final AdEngine adState;
    public final Function1<Boolean, Unit> onResult;

    public ConsentFailureListener(
            ConsentInformation consentInfo,
            SuperAd superAd,
            AdEngine adState,
            Function1<Boolean, Unit> onResult
    ) {

        this.consentInfo = consentInfo;
        this.superAd = superAd;
        this.adState = adState;
        this.onResult = onResult;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {

        SuperAd.Companion.getClass();

        // The failure does not force false: canRequestAds reflects whatever consent state
        // ConsentInformation already holds.
        boolean canRequestAds =
                consentInfo.canRequestAds();

        superAd.getClass();

        SuperAd.notifyAdState(
                onResult,
                adState,
                canRequestAds
        );
    }
}
