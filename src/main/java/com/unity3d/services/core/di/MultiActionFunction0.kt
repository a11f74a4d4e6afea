/*
 * Defers one of three two-argument actions behind Function0, chosen by generation, with target and
 * argument cast per case. Case 0 obtains a module service, case 1 has the current cloud provider
 * read a file's content for a fragment, and any other value attaches an ad engine's container to a
 * parent view. Only case 0 returns a computed value; the rest return Unit.
 */
package com.unity3d.services.core.di

import ad.engine.AdEngine
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.cloud.signin.CloudFileCache
import files.CloudFile
import app.scan.ui.FileListFragment
import app.rename.CloudProvider
import app.util.text.StringDecoder

class MultiActionFunction0(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val generation: Int
) : Function0<Any?> {


    override fun invoke(): Any? {
        val generation: Int = this.generation
        val argument: Any? = this.argument
        val target: Any? = this.target
        return when (generation) {
            0 -> ServiceProvider.provideModuleService(
                target as UnityAdsModule?,
                argument as ServicesRegistry?
            )
            1 -> {
                val fragment: Fragment = target as FileListFragment
                val cloudFile: CloudFile = argument as CloudFile
                // The provider is looked up when invoke runs, not when this function is built.
                val currentTask: CloudProvider = CloudFileCache.getCurrentTask()
                val requireContext: Context = fragment.requireContext()
                currentTask.readItemContent(requireContext, cloudFile)
                Unit
            }
            else -> {
                val engine: AdEngine = target as AdEngine
                val parent: ViewGroup = argument as ViewGroup
                // Any generation besides 0 and 1 lands here, so target must be an AdEngine and
                // argument a ViewGroup.
                engine.adContainer.attach(parent, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                Unit
            }
        }
    }
}
