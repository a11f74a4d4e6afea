/*
 * One-argument Kotlin callback that casts its argument to WeakReference and returns j00.a applied
 * to it.
 */
package app.callbacks;

import com.inmobi.media.j00;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

public final class WeakReferenceFunction1 implements Function1 {
	@Override
	public final Object invoke(Object value) {
		return j00.a((WeakReference)value);
	}
}
