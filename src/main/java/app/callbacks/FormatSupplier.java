/*
 * Zero-argument Kotlin supplier that calls pf_2.f each time it is invoked and returns the result.
 */
package app.callbacks;

import com.inmobi.media.pf_2;

import kotlin.jvm.functions.Function0;

public final class FormatSupplier implements Function0 {
	@Override
	public final Object invoke() {
		return pf_2.f();
	}
}
