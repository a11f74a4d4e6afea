/*
 * Deferred task chosen by mode, always returning Unit. Mode 0 cleans up a CloudFile via
 * ScanSyncUtils, then runs pb_2 with the fragment and file on the UI thread. Any other mode
 * submits a LoadTicket to the ad engine's load manager.
 */
package app.scan.ui

import ad.engine.AdEngine
import ad.engine.LoadTicket
import app.cloud.CloudFile
import app.rename.ScanSyncUtils
import com.applovin.impl.pb_2

class DeferredUpdateFunction(
    private val owner: Any,
    private val extra: Any,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                val fragment = owner as FileListFragment
                val cloudFile = extra as CloudFile
                // requireContext and requireActivity throw IllegalStateException if the fragment
                // is no longer attached.
                val context = fragment.requireContext()
                ScanSyncUtils.cleanupItem(context, cloudFile)
                fragment.requireActivity().runOnUiThread(pb_2(fragment, cloudFile, 3))
                Unit
            }
            else -> {
                val engine = owner as AdEngine
                val ticket = extra as LoadTicket
                engine.loadManager.submit(ticket)
                Unit
            }
        }
    }
}
