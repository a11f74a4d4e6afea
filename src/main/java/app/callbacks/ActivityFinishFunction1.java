/*
 * Kotlin one-argument callback that closes the stored CreatePdfActivity and returns null rather
 * than Unit.
 */
package app.callbacks;

import android.app.Activity;

import com.nornezo.lorvetix.activity.pdf.create.CreatePdfActivity;

import kotlin.jvm.functions.Function1;

public final class ActivityFinishFunction1 implements Function1 {
	public final int kind;
	public final Object target;

	public ActivityFinishFunction1(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke(Object value) {
		final int kind = this.kind;
		Object target = this.target;
		// kind 0 (InMobi's c1_2/n3_2/r3_2) is dropped: its types are not in the tree
		Activity activity = (CreatePdfActivity)target;
		// A non-Boolean argument throws ClassCastException here, before finish runs, so the
		// activity stays open; a null argument passes the cast.
		Boolean result = (Boolean)value;
		activity.finish();
		return null;
	}
}
