/*
 * Defers either an asynchronous module call or a file import behind Function0, chosen by
 * generation. The import branch copies the given items into the fragment's selected path, then
 * posts a reload to the UI thread.
 */
package com.unity3d.services.core.di

import com.nornezo.lorvetix.activity.LoadRequest
import app.scan.ui.FileListFragment
import app.rename.ScanSyncUtils

class TaskFunction0(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val generation: Int
) : Function0<Any?> {


    override fun invoke(): Any? {
        val generation: Int = this.generation
        val argument: Any? = this.argument
        val target: Any? = this.target
        return when (generation) {
            0 -> ServiceProvider.async(
                target as UnityAdsModule?,
                argument as ServicesRegistry?
            )
            else -> {
                val instance: FileListFragment = target as FileListFragment
                val list: ArrayList<*> = argument as ArrayList<*>
                try {
                    ScanSyncUtils.importItems(
                        instance.requireContext(),
                        instance.getSelectedPath(),
                        list
                    )
                    // The reload is posted only after importItems returns normally.
                    instance.requireActivity()
                        .runOnUiThread(LoadRequest(instance, 1))
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
                Unit
            }
        }
    }
}
