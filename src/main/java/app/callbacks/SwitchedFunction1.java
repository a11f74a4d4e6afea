/*
 * One-argument Kotlin callback: kind 0 unboxes an Integer argument for cf.a, which fails on null,
 * and any other kind passes the argument as a String to y20.a.
 */
package app.callbacks;

import com.inmobi.media.cf;
import com.inmobi.media.y20;

import kotlin.jvm.functions.Function1;

public final class SwitchedFunction1 implements Function1 {
	public final int kind;

	public SwitchedFunction1(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object value) {
		switch (kind) {
			case 0: return cf.a(((Integer)value).intValue());
		}
		return y20.a((String)value);
	}
}
