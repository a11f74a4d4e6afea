/*
 * Click handler that logs a click event, then asks the provider cached as the current task to sign
 * in with this activity and a follow-up callback.
 */
package com.nornezo.lorvetix.activity

import android.view.View
import com.nornezo.lib.util.MiscUtil
import app.cloud.signin.CloudFileCache
import app.util.text.StringDecoder

class CloudClickFunction(private val activity: CloudActivity) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // The unchecked cast throws if the click source is not a View.
        val view = value as View
        // Static read; the value is not used.
        CloudActivity.CLOUD_CODE
        val clickKey = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())

        MiscUtil.logClickEvent(clickKey)
        val provider = CloudFileCache.getCurrentTask()
        provider.signIn(activity, ConfigSupplier(0) as () -> Unit)
        return Unit
    }
}
