package ad.engine

import com.appsflyer.internal.o_2
import com.appsflyer.internal.p_2

/**
 * Holds the start time of a request; the constructor arguments are only checked, not kept.
 */
class TimedRequest<T, O>(
    formats: o_2<T, O>,
    containerSize: ContainerSize,
    page: p_2<T, *>,
    slot: SlotSpec,
    embedOptions: NotificationGate<T, O>,
    callback: LogForwarder<T, O>,
) {
    var startedAt: Long = 0L
}
