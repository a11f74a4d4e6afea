package adinit

import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener
import com.soltanor.superad.gma.GmaPlugin
import java.util.concurrent.atomic.AtomicBoolean

/** Reports the network's start-up to the plugin's callback, unless the timeout got there first. */
class InitCallback(
    private val startTime: Long,
    private val fired: AtomicBoolean,
    private val callback: (Result<Unit>) -> Unit,
) : OnAdapterInitializationCompleteListener {
    override fun onAdapterInitializationComplete(status: InitializationStatus) =
        GmaPlugin.notifyInitialized(fired, startTime, callback, "sdk")
}
