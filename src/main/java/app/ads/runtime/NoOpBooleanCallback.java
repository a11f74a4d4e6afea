/*
 * Boolean callback that discards its argument and returns Unit; because it unboxes the argument, a
 * null argument throws NullPointerException.
 */
package app.ads.runtime;

import com.soltanor.superad.SuperAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpBooleanCallback implements Function1<Boolean, Unit> {

    @Override
    public final Unit invoke(Boolean b) {

        b.booleanValue();

        SuperAd.Companion.getClass();

        return Unit.INSTANCE;
    }
}
