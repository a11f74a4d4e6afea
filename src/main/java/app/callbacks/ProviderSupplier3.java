/*
 * Zero-argument Kotlin supplier that returns the result of ud_2.a on every call.
 */
package app.callbacks;

import com.inmobi.media.ud_2;

import kotlin.jvm.functions.Function0;

public final class ProviderSupplier3 implements Function0 {
	@Override
	public final Object invoke() {
		return ud_2.a();
	}
}
