/*
 * Zero-argument Kotlin supplier that returns the result of im_2.c on every call.
 */
package app.callbacks;

import com.inmobi.media.im_2;

import kotlin.jvm.functions.Function0;

public final class ProviderSupplier22 implements Function0 {
	@Override
	public final Object invoke() {
		return im_2.c();
	}
}
