/*
 * Implements Kotlin's Function0 so a deferred call can go where a no-argument lambda is expected.
 * The kind field picks which static call invoke() makes. The target and argument fields are cast
 * to that call's parameter types only when invoke() runs.
 */
package ads;

import android.content.Context;

import com.inmobi.ads.InMobiBanner;
import com.inmobi.media.l_2;
import com.inmobi.media.r_2;

import kotlin.jvm.functions.Function0;

/** Runs one of two deferred calls, chosen by {@code kind}. */
public final class DeferredInvoker implements Function0 {
        public final int kind;
        public final Object target;
        public final Object argument;

        public DeferredInvoker(Object obj, Object obj2, int i) {
            this.kind = i;
            this.target = obj;
            this.argument = obj2;
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            // Kind 0 passes target as an InMobiBanner and argument as a byte array to
            // InMobiBanner.a. Any other kind passes target as a Context to r_2.a. A pair of the
            // wrong types throws ClassCastException at invoke time, not at construction.
            switch (this.kind) {
                case 0:
                    return InMobiBanner.a((InMobiBanner) this.target, (byte[]) this.argument);
                default:
                    return r_2.a((Context) this.target, (l_2) this.argument);
            }
        }
}
