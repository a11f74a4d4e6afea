/*
 * Runs the consent outcome at most once while SuperAd.started stays set. The first call marks
 * consent resolved on the engine, raises the flag, and posts a ConsentResultAction to the main
 * thread. That action carries the same callback, engine and fallback flag. Later calls return at
 * once while the flag is set.
 */
package app.ads.runtime;

import com.soltanor.superad.SuperAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ad.engine.AdEngine;

public final class ConsentDismissAction implements Function0<Unit> {

    public final AdEngine adState;
    public final Function1<Boolean, Unit> onResult;
    public final boolean canRequestAds;

    public ConsentDismissAction(
            Function1<Boolean, Unit> onResult,
            AdEngine adState,
            boolean canRequestAds
    ) {

        this.adState = adState;
        this.onResult = onResult;
        this.canRequestAds = canRequestAds;
    }

    @Override
    public final Unit invoke() {

        AdEngine adState =
                this.adState;

        Function1<Boolean, Unit> onResult =
                this.onResult;

        boolean canRequestAds =
                this.canRequestAds;

        if (SuperAd.started) {
            return Unit.INSTANCE;
        }

        // A null engine is allowed; the posted result action then falls back to the canRequestAds
        // value captured here.
        if (adState != null) {
            adState.setConsentResolved(true);
        }

        SuperAd.started = true;

        SuperAd.Companion.getClass();

        ConsentResultAction action =
                new ConsentResultAction(
                        onResult,
                        adState,
                        canRequestAds
                );

        SuperAd.runOnMainThread(action);

        return Unit.INSTANCE;
    }
}
