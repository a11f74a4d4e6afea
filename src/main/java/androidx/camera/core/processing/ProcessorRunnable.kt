/*
 * Runs one of three two-argument actions by kind: it forwards a surface output to the processor,
 * passes a request object to a handler, or appends a cloud file to a fragment's adapter.
 */
package androidx.camera.core.processing

import androidx.camera.core.SurfaceOutput
import clouddata.CloudFile
import com.appsflyer.internal.AFe1wSDK
import com.appsflyer.internal.AFe1ySDK
import app.scan.ui.FileListFragment

class ProcessorRunnable(
    val target: Any,
    val argument: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> DefaultSurfaceProcessor.g(target as DefaultSurfaceProcessor, argument as SurfaceOutput)
            1 -> AFe1wSDK.d(target as AFe1wSDK, argument as AFe1ySDK)
            else -> {
                val fragment = target as FileListFragment
                val cloudFile = argument as CloudFile
                val adapter = fragment.adapter
                // The adapter is nullable and forced with !!, so the fragment's adapter must be
                // set before this runs.
                adapter!!.addItem(cloudFile)
            }
        }
    }
}
