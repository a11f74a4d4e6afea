/*
 * Continues the consent flow once consent information has been updated. It asks the UMP SDK to
 * load and show the consent form if one is required, and wires in a ConsentFormDismissedListener
 * to report the outcome. Any Throwable from that call is captured as a failure result rather than
 * propagated; in that case the callback is notified through SuperAd.notifyAdState with false. On a
 * normal return nothing is reported here, because the dismissed listener carries the result.
 */
package app.ads.runtime;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.soltanor.superad.SuperAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ad.engine.AdEngine;
import result.ResultHolder;
import result.ResultUtils;

public final class ConsentSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final SuperAd superAd;
    public final Activity activity;
    public final ConsentInformation consentInfo;
    public final AdEngine adState;
    public final Function1<Boolean, Unit> onResult;

    public ConsentSuccessListener(
            SuperAd superAd,
            Activity activity,
            ConsentInformation consentInfo,
            AdEngine adState,
            Function1<Boolean, Unit> onResult
    ) {

        this.superAd = superAd;
        this.activity = activity;
        this.consentInfo = consentInfo;
        this.adState = adState;
        this.onResult = onResult;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {

        SuperAd superAd = this.superAd;
        Activity activity = this.activity;
        ConsentInformation consentInfo = this.consentInfo;
        AdEngine adState = this.adState;
        Function1<Boolean, Unit> onResult = this.onResult;

        SuperAd.Companion.getClass();

        Object result;

        try {

            // The dismissed listener gets the same consent info, SuperAd, engine and callback, so
            // the later report goes to the same callback and engine as an error report from here.
            ConsentForm.OnConsentFormDismissedListener listener =
                    new ConsentFormDismissedListener(
                            consentInfo,
                            superAd,
                            adState,
                            onResult
                    );

            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    activity,
                    listener
            );

            result = Unit.INSTANCE;

        } catch (Throwable t) {

            result = ResultUtils.createFailure(t);
        }

        Throwable error = ResultHolder.exceptionOrNull(result);

        // Only a thrown error leads here. It reports a fixed false instead of reading
        // canRequestAds, unlike the other consent listeners.
        if (error != null) {

            superAd.getClass();

            SuperAd.notifyAdState(
                    onResult,
                    adState,
                    false
            );
        }
    }
}
