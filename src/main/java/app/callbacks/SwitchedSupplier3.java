/*
 * Kotlin supplier that, unless its SearchPhoneActivity is finishing, posts an a_2 built from that
 * activity with argument 2 onto the UI thread; it always returns Unit.
 */
package app.callbacks;

import android.app.Activity;

import com.mbridge.msdk.config.component.vc.a_2;
import com.nornezo.lorvetix.activity.search.SearchPhoneActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedSupplier3 implements Function0 {
	public final int kind;
	public final Object target;

	public SwitchedSupplier3(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		final int kind = this.kind;
		Object target = this.target;
		Activity activity = (SearchPhoneActivity)target;
		String tag = SearchPhoneActivity.TAG;
		boolean finishing = activity.isFinishing();
		// Skipping a finishing activity avoids queuing UI work on one being torn down;
		// runOnUiThread runs the task at once if already on the UI thread.
		if (!finishing) {
			activity.runOnUiThread(new a_2(activity, 2));
		}
		return Unit.INSTANCE;
	}
}
