/*
 * Sends a value into a channel, blocking the calling thread only when the immediate send reports
 * that it would suspend. Any failure, checked exceptions included, escapes unchecked through the
 * generic rethrow helper.
 */
package velsaria;

import coroutines.Builders;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SuspendRunnerKt {
    public static final void callSuspend(ChannelSender channelSender, Object obj) {
        try {
            Object sendResult = channelSender.trySend(obj);
            // A result that is not Suspended means the send finished at once, so the method
            // returns without blocking.
            if (!(sendResult instanceof TriggerType.Suspended)) {
                Unit unit = (Unit) sendResult;
                return;
            }
            // runBlocking with an empty context runs the OcrBlockNode coroutine on this thread
            // until it completes.
            Object result = ((TriggerType) Builders.runBlocking(EmptyCoroutineContext.INSTANCE, new OcrBlockNode(channelSender, obj, null))).value;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
