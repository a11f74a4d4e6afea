/*
 * Runnable that carries a target and two extra objects and dispatches on kind. Kind 0 calls cp_2.c
 * with the target and two Strings; any other kind calls lo_2.a with the target, an m3_2 and a
 * Context.
 */
package app.callbacks;

import android.content.Context;

import com.inmobi.media.cp_2;
import com.inmobi.media.lo_2;
import com.inmobi.media.m3_2;

public final class SwitchedRunnable implements Runnable {
	public final int kind;
	public final Object target;
	public final Object first;
	public final Object second;

	/**
	 * The parameter order is target, first, kind, second, which differs from the field order, so
	 * callers pass kind third.
	 */
	public SwitchedRunnable(Object target, Object first, int kind, Object second) {
		this.kind = kind;
		this.target = target;
		this.first = first;
		this.second = second;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				cp_2.c((cp_2)target, (String)first, (String)second);
				return;
		}
		lo_2.a((lo_2)target, (m3_2)first, (Context)second);
	}
}
