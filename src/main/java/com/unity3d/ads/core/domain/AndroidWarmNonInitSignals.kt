/*
 * Runs a one-time background warm-up of privacy device info and reports how long it took as a
 * diagnostic metric. invoke claims a single start flag, then launches on the injected scope and
 * moves the warm-up onto the IO dispatcher. It logs any failure other than cancellation and sends
 * either a success or a failure timing event.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.repository.c_2
import com.unity3d.ads.core.log.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.TimeSource

class AndroidWarmNonInitSignals(
    private val warmUpScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val privacyDeviceInfoDataSource: PrivacyDeviceInfoDataSource,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val logger: Logger,
) : WarmNonInitSignals {

    /**
     * The first invoke sets this flag and every later call returns at once, so the warm-up runs at
     * most once per instance, even when several threads call it.
     */
    private val started = AtomicBoolean(false)

    override fun invoke() {
        if (!started.compareAndSet(false, true)) return

        warmUpScope.launch {
            // The mark is taken before the dispatcher switch, so the reported time includes
            // waiting for the IO dispatcher as well as the warm-up itself.
            val timeMark = TimeSource.Monotonic.markNow()
            val result = try {
                withContext(ioDispatcher) {
                    privacyDeviceInfoDataSource.warmUp()
                }
                Result.success(Unit)
            } catch (e: CancellationException) {
                // cancellation is passed on, not reported as a failed warm-up
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.exceptionOrNull()?.let { throwable ->
                logger.error("Failed to warm non-init signals: ${throwable.message}", throwable)
            }
            val metric = if (result.isFailure) {
                "native_warm_non_init_signals_failure_time"
            } else {
                "native_warm_non_init_signals_success_time"
            }
            sendDiagnosticEvent(
                metric,
                c_2.a(timeMark)
            )
        }
    }
}
