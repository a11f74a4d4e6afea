package dramerex

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Runs SDK initialization for the early-init content provider inside a component log.
 *
 * Initialization failures are logged and not rethrown. Any other failure is recorded on the log
 * and rethrown as an SDK exception.
 */
internal suspend fun runEarlyInitialization(sdkInitializer: SdkInitializer,
  withWebView: Boolean) {
  val CONTENT_PROVIDER_TYPE_EARLY_INIT = ContentProviderType.CONTENT_PROVIDER_TYPE_EARLY_INIT
  val CONTENT_PROVIDER_TYPE_EARLY_INIT_WITH_WEBVIEW =
    ContentProviderType.CONTENT_PROVIDER_TYPE_EARLY_INIT_WITH_WEBVIEW
  val logFactory = sdkInitializer.componentLogFactory
  val CUI_NAME_SDKINIT_INIT_CONTENT_PROVIDER = CuiName.CUI_NAME_SDKINIT_INIT_CONTENT_PROVIDER
  val components = TraceComponents(
    NetworkQueue(),
    ErrorReporter(),
    TimeProvider(),
    ConfigStore(),
  )
  val contextShouldBeClose = SdkContext.logState().activeLog == null
  val contextWrapper =
    if (contextShouldBeClose)
      logFactory.createLog(CUI_NAME_SDKINIT_INIT_CONTENT_PROVIDER, emptyList(), components)
    else SdkContext.startLog(CUI_NAME_SDKINIT_INIT_CONTENT_PROVIDER, emptyList(), true)
  contextWrapper.use { log ->
    try {
      try {
        val sdkContext = SdkContext.instance()
        sdkContext.settings().contentProviderType =
          when (withWebView) {
            true -> CONTENT_PROVIDER_TYPE_EARLY_INIT_WITH_WEBVIEW
            false -> CONTENT_PROVIDER_TYPE_EARLY_INIT
          }
        sdkInitializer.initialize()
      } catch (e: Throwable) {
        // a cancellation or timeout is no initialization failure: it goes on to the handler below
        if (e is CancellationException) throw e
        Logger2.error("Early initialization failed", e)
      }
    } catch (e: Throwable) {
      log.recordFailure(e)
      if (e is PassThroughException) {
        throw e
      }
      // Cancellations and timeouts are not reported as errors.
      if (e !is TimeoutCancellationException && e !is CancellationException) {
        log.reportError(e)
      }
      if (e is TimeoutCancellationException) {
        throw SdkTimeoutException(e)
      }
      if (e is CancellationException) {
        throw SdkCancellationException(e)
      }
      if (e is SdkException) {
        throw e
      }
      throw UnexpectedSdkException(e)
    }
  }
}
