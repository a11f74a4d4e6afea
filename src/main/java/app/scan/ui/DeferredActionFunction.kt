/*
 * Deferred task whose work depends on mode, and both branches return Unit. Mode 0 removes a
 * CloudFile through ScanSyncUtils, then posts ga_2 for the fragment onto the UI thread. Any other
 * mode releases the ad engine's initial load gate once. If the engine is then enabled, its config
 * is ready and it may load ads, it starts the initial, queued, preload and refresh work in that
 * order.
 */
package app.scan.ui

import android.os.SystemClock
import ad.engine.AdEngine
import ad.log.AdLog
import app.cloud.CloudFile
import app.rename.ScanSyncUtils
import com.applovin.impl.ga_2

class DeferredActionFunction(private val owner: Any, private val extra: Any, private val mode: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val fragment = owner as FileListFragment
                val cloudFile = extra as CloudFile
                ScanSyncUtils.removeItem(fragment.requireContext(), cloudFile)
                // requireContext and requireActivity throw IllegalStateException if the fragment
                // is detached when this runs.
                fragment.requireActivity().runOnUiThread(ga_2(fragment, 4))
                Unit
            }
            else -> {
                val engine = owner as AdEngine
                val reason = extra as String
                // When the gate already reports completed, the call returns without stamping the
                // load time or starting any loads, so repeat calls change nothing.
                if (engine.initialGate.isCompleted) {
                    Unit
                } else {
                    // The start time is stamped before the gate is touched, so it is set even when
                    // the conditions below stop the loads.
                    engine.loadStartTime = SystemClock.elapsedRealtime()
                    engine.initialGate.M(Unit)
                    AdLog.d("config initial load gate released reason=$reason")
                    // All three checks must pass; if any fails, the gate is still released but no
                    // loading or refresh is scheduled.
                    if (engine.config.enabled && engine.isConfigReady() && engine.canLoadAds()) {
                        engine.loadInitialAds()
                        engine.loadQueuedAds()
                        engine.preloadAds()
                        engine.scheduleRefresh()
                    }
                    Unit
                }
            }
        }
    }

}
