/*
 * Kotlin one-argument callback that dispatches on kind. Kind 0 passes both stored objects and the
 * argument to cp_2.a. Any other kind treats first as a FailureCallback, second as a RequestResult
 * and the argument as a Throwable, and reports one LoadError to the callback. That LoadError is
 * the result's stored failure if it has one; otherwise it is built from the throwable's message or
 * from a decoded fallback text.
 */
package app.callbacks;

import adsdk.LoadError;

import com.inmobi.media.b70;
import com.inmobi.media.cp_2;
import com.inmobi.media.yz;

import app.util.text.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import requests.FailureCallback;
import requests.RequestResult;

public final class MultiArgFunction1 implements Function1 {
	public final int kind;
	public final Object first;
	public final Object second;

	public MultiArgFunction1(Object first, Object second, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public final Object invoke(Object value) {
		final int kind = this.kind;
		final Object second = this.second;
		final Object first = this.first;
		switch (kind) {
			case 0: return cp_2.a((cp_2)first, (yz)second, (b70)value);
		}
		FailureCallback callback = (FailureCallback)first;
		RequestResult result = (RequestResult)second;
		Throwable error = (Throwable)value;
		// A stored failure takes priority, and the throwable is then ignored.
		LoadError failure = result.failure;
		if (failure == null) {
			// No stored failure: report the throwable's message, or a fallback text.
			String message = null;
			if (error != null) {
				message = error.getMessage();
			}
			if (message == null) {
				byte[] data = new byte[] {  };
				byte[] key = new byte[] {  };
				message = StringDecoder.xorDecode(data, key);
			}
			failure = new LoadError.WithMessage(message);
		}
		// On this path the callback is invoked exactly once, always with a non-null LoadError.
		callback.invoke(failure);
		return Unit.INSTANCE;
	}
}
