/*
 * Reacts to a toggle change in CloudActivity by logging the new state and calling syncAll on the
 * current CloudFileCache task with a CallbackConfig of 0.
 */
package com.nornezo.lorvetix.activity

import android.widget.CompoundButton
import app.cloud.signin.CloudFileCache
import com.nornezo.lib.util.MiscUtil
import app.util.text.StringDecoder

class CloudToggleListener(val activity: CloudActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, enabled: Boolean) {
        // Changes made while the button is not pressed, such as setting the checked state from
        // code, are ignored here.
        if (button.isPressed) {
            MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), enabled)
            val cache = CloudFileCache.getCurrentTask()
            val config = CallbackConfig(0)
            cache.syncAll(activity, enabled, config)
        }
    }
}
