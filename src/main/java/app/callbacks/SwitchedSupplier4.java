/*
 * Kotlin supplier that dispatches on kind, and every path returns Unit. Kind 1 delivers a
 * ConfigTraffic value to the SuperAd config provider when a provider exists and SuperAd has
 * started; otherwise it stores the value through setPendingListener, and it logs either outcome.
 * Any other kind reports a decoded failure message to an AdCallback2.
 */
package app.callbacks;

import admodel.ConfigTraffic;
import sdk.AdCallback2;

import com.soltanor.superad.SuperAd;

import app.config2.SuperAdConfigProvider;

import app.util.text.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import logging.AdLog;

public final class SwitchedSupplier4 implements Function0 {
	public final int kind;
	public final Object target;

	public SwitchedSupplier4(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		final int kind = this.kind;
		Object target = this.target;
		switch (kind) {
			// kind 0 (InMobi vh0) dropped: that type is not in the tree
			case 1: {
				// Delivers the traffic source now, or keeps it until the provider has started.
				ConfigTraffic traffic = (ConfigTraffic)target;
				SuperAdConfigProvider provider = SuperAd.INSTANCE.getConfigProvider();
				// A non-null provider alone is not enough: until started is true, the value takes
				// the queued branch.
				if (provider != null && SuperAd.started) {
					// The source part of the message uses the enum constant's name(), not any
					// display text.
					String message = "traffic source update delivered provider=" + provider.getProvider() + ", source=" + traffic.name();
					AdLog.d(message);
					provider.updateTrafficSource(traffic);
				}
				else {
					String message = "traffic source update queued source=" + traffic.name() + ", reason=provider_not_started";
					AdLog.d(message);
					SuperAd.INSTANCE.setPendingListener(traffic);
				}
				return Unit.INSTANCE;
			}
		}
		((AdCallback2)target).onFailed(StringDecoder.xorDecode(new byte[] {  }, new byte[] {  }));
		return Unit.INSTANCE;
	}
}
