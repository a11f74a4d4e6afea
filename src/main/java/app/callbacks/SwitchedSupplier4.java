package app.callbacks;

import adsdk.AdCallback2;
import adsdk.ConfigTraffic;

import com.inmobi.media.vh0;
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
			case 0: return vh0.o((vh0)target);
			case 1: {
				// Delivers the traffic source now, or keeps it until the provider has started.
				ConfigTraffic traffic = (ConfigTraffic)target;
				SuperAdConfigProvider provider = SuperAd.configProvider;
				if (provider != null && SuperAd.started) {
					AdLog.Logger2 logger = AdLog.logger;
					String message = "traffic source update delivered provider=" + provider.name + ", source=" + traffic.name();
					logger.getClass();
					AdLog.Logger2.d(message);
					provider.updateTrafficSource(traffic);
				}
				else {
					AdLog.Logger2 logger = AdLog.logger;
					String message = "traffic source update queued source=" + traffic.name() + ", reason=provider_not_started";
					logger.getClass();
					AdLog.Logger2.d(message);
					SuperAd.pendingListener = traffic;
				}
				return Unit.INSTANCE;
			}
		}
		((AdCallback2)target).onFailed(StringDecoder.xorDecode(new byte[] {  }, new byte[] {  }));
		return Unit.INSTANCE;
	}
}
