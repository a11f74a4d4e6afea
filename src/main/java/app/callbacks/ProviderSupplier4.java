/*
 * Zero-argument Kotlin supplier that returns the result of fb_2.a on every call.
 */
package app.callbacks;

import com.inmobi.media.fb_2;

import kotlin.jvm.functions.Function0;

public final class ProviderSupplier4 implements Function0 {
	@Override
	public final Object invoke() {
		return fb_2.a();
	}
}
