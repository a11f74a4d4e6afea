/*
 * Zero-argument Kotlin supplier over one stored target: kind 0 casts it to au_2 and returns
 * me_2.a, and any other kind casts it to s90 and returns s90.b.
 */
package app.callbacks;

import com.inmobi.media.au_2;
import com.inmobi.media.me_2;
import com.inmobi.media.s90;

import kotlin.jvm.functions.Function0;

public final class SwitchedFunction0 implements Function0 {
	public final int kind;
	public final Object target;

	public SwitchedFunction0(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: return me_2.a((au_2)target);
		}
		return s90.b((s90)target);
	}
}
