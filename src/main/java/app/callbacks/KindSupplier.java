/*
 * Kotlin supplier chosen by kind: kind 0 returns s70.a(), and any other kind returns Unit without
 * calling anything.
 */
package app.callbacks;

import com.inmobi.media.s70;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KindSupplier implements Function0 {
	public final int kind;

	public KindSupplier(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: return s70.a();
		}
		return Unit.INSTANCE;
	}
}
