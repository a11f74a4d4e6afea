/*
 * Zero-argument Kotlin supplier that returns the result of fc_2.b on every call.
 */
package app.callbacks;

import com.inmobi.media.fc_2;

import kotlin.jvm.functions.Function0;

public final class ProviderSupplier6 implements Function0 {
	@Override
	public final Object invoke() {
		return fc_2.b();
	}
}
