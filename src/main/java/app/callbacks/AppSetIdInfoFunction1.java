/*
 * Kotlin one-argument callback that casts its argument to AppSetIdInfo and returns whatever r5_2.a
 * gives for it.
 */
package app.callbacks;

import com.google.android.gms.appset.AppSetIdInfo;
import com.inmobi.media.r5_2;

import kotlin.jvm.functions.Function1;

public final class AppSetIdInfoFunction1 implements Function1 {
	@Override
	public final Object invoke(Object value) {
		return r5_2.a((AppSetIdInfo)value);
	}
}
