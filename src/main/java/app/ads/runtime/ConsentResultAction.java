/*
 * Delivers the final consent answer to the caller's Boolean callback. It prefers the engine's live
 * canRequestAds over the flag captured at construction. ConsentDismissAction posts it to the main
 * thread.
 */
package app.ads.runtime;

import com.soltanor.superad.SuperAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ad.engine.AdEngine;

public final class ConsentResultAction implements Function0<Unit> {

    public final Function1<Boolean, Unit> onResult;
    public final AdEngine adState;
    public final boolean canRequestAds;

    public ConsentResultAction(
            Function1<Boolean, Unit> onResult,
            AdEngine adState,
            boolean canRequestAds
    ) {

        this.onResult = onResult;
        this.adState = adState;
        this.canRequestAds = canRequestAds;
    }

    @Override
    public final Unit invoke() {

        SuperAd.Companion.getClass();

        AdEngine adState =
                this.adState;

        // Example: if the captured flag is true but the engine reports false, false is passed;
        // with a null engine the captured true is passed.
        boolean canRequestAds =
                adState != null
                        ? adState.canRequestAds()
                        : this.canRequestAds;

        onResult.invoke(canRequestAds);

        return Unit.INSTANCE;
    }
}
