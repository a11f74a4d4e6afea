package app.callbacks;

import android.app.Activity;

import com.inmobi.media.c1_2;
import com.inmobi.media.n3_2;
import com.inmobi.media.r3_2;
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
		switch (kind) {
			case 0: return n3_2.a((r3_2)target, (c1_2)value);
		}
		Activity activity = (CreatePdfActivity)target;
		Boolean result = (Boolean)value;
		int requestCode = CreatePdfActivity.requestCode;
		activity.finish();
		return null;
	}
}
