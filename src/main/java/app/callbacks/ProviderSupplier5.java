/*
 * Zero-argument Kotlin supplier that returns the result of vl_2.a on every call.
 */
package app.callbacks;

import com.inmobi.media.vl_2;

import kotlin.jvm.functions.Function0;

public final class ProviderSupplier5 implements Function0 {
	@Override
	public final Object invoke() {
		return vl_2.a();
	}
}
