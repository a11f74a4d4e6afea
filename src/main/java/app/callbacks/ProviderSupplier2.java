/*
 * Zero-argument Kotlin supplier that returns the result of ig0.a on every call.
 */
package app.callbacks;

import com.inmobi.media.ig0;

import kotlin.jvm.functions.Function0;

public final class ProviderSupplier2 implements Function0 {
	@Override
	public final Object invoke() {
		return ig0.a();
	}
}
