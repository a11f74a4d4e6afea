/*
 * Starts a consent check through the User Messaging Platform library and reports the outcome to a
 * one-argument callback through SuperAd.notifyAdState. invoke reads shared static state on SuperAd
 * (started, loadFlag, placements, adEngine) to choose one of four paths: queue the callback,
 * report at once, report false, or send a consent-info update request. That request hands the
 * callback, the consent information and the engine to a success listener and a failure listener.
 * loadFlag is set before any request, so calls that arrive during a flow are queued instead of
 * starting a second one.
 */
package com.unity3d.services.core.di;

import android.app.Activity;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.soltanor.superad.SuperAd;

import app.ads.runtime.ConsentFailureListener;
import app.ads.runtime.ConsentSuccessListener;
import ad.engine.AdEngine;
import ad.engine.CountryGate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import logging.AdLog;
import result.ResultHolder;
import result.ResultUtils;

public final class ConsentFlowTask implements Function0 {
    public final int selector;
    /**
     * Cast to Function1 in invoke, so any other type throws ClassCastException there.
     */
    public final Object callback;
    /**
     * Must be an Activity. It is cast in invoke and used as the context for the consent
     * information and the debug settings.
     */
    public final Object activity;

    public ConsentFlowTask(Object callback, Object activity, int selector) {
        this.selector = selector;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Any selector runs the consent flow (the Unity Ads DI branches of this merged lambda are not built).
        switch (this.selector) {
            default: {
                Function1 listener = (Function1) this.callback;
                Activity context = (Activity) this.activity;
                // Taken once a flow has finished or is under way. This path leaves loadFlag as it
                // is.
                if (SuperAd.started || SuperAd.loadFlag) {
                    // Already started or in progress: pass the callback on to SuperAd
                    SuperAd.enqueue(new com.unity3d.ads.core.data.repository.f(listener, 3));
                    return Unit.INSTANCE;
                }
                // This method never clears the flag, so every later invoke takes the enqueue
                // branch above.
                SuperAd.loadFlag = true;

                // Checked before the engine null test, so an allowed country with no placements
                // reports true even when SuperAd.adEngine is null, and passes that null on.
                if (CountryGate.isAllowedCountry() && SuperAd.placements.isEmpty()) {
                    SuperAd.notifyAdState(listener, SuperAd.adEngine, true);
                    return Unit.INSTANCE;
                }
            
                AdEngine instance = SuperAd.adEngine;
                if (instance == null) {
                    SuperAd.notifyAdState(
                        listener,
                        null,
                        false
                    );
                    return Unit.INSTANCE;
                }
                ConsentInformation cmpFlowProcessor = UserMessagingPlatform.getConsentInformation(context);
                ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
                // Each placement id is added as a hashed test device under EEA debug geography.
                // With two ids the log reads "devices=2". With no placements a plain request is
                // built.
                if (!SuperAd.placements.isEmpty()) {
                    ConsentDebugSettings.Builder devBuilder = new ConsentDebugSettings.Builder(context)
                        .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA);
                    for (String id : SuperAd.placements) {
                        devBuilder.addTestDeviceHashedId(id);
                    }
                    builder.setConsentDebugSettings(devBuilder.build());
                    AdLog.Companion.log("UMP test geography=EEA devices=" + SuperAd.placements.size());
                }
                ConsentRequestParameters parameters = builder.build();

                SuperAd functionReference = SuperAd.INSTANCE;
                // A failed update request is reported as a failed state
                Object outcome;
                // The catch only sees a throw from the call itself. The update result arrives
                // later in one of the two listeners, which report to the callback.
                try {
                    cmpFlowProcessor.requestConsentInfoUpdate(context, parameters,
                        new ConsentSuccessListener(functionReference, context, cmpFlowProcessor, instance, listener),
                        new ConsentFailureListener(cmpFlowProcessor, functionReference, instance, listener));
                    outcome = Unit.INSTANCE;
                } catch (Throwable exception) {
                    outcome = ResultUtils.failure(exception);
                }
                // Reports false only when the call threw. Otherwise nothing is reported here.
                if (ResultHolder.exceptionOrNull(outcome) != null) {
                    SuperAd.notifyAdState(listener, instance, false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
