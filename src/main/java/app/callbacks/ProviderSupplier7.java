/*
 * Zero-argument Kotlin supplier that returns the result of s9_2.b on every call.
 */
package app.callbacks;

import com.inmobi.media.s9_2;

import kotlin.jvm.functions.Function0;

public final class ProviderSupplier7 implements Function0 {
	@Override
	public final Object invoke() {
		return s9_2.b();
	}
}
