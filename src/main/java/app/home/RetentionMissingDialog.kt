/*
 * Defines a RetentionItem with fixed resource ids, the value 10 and the caller's launch options.
 * Its label is formatted with a random count each time it is resolved.
 */
package app.home

import android.content.Context
import app.config.LaunchTargetOptions
import app.config.RetentionItem
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R
import kotlin.random.Random

class RetentionMissingDialog(adTargetOptions: LaunchTargetOptions) : RetentionItem(
    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
    0,
    R.string.retention_title_missing1,
    R.string.retention_msg_missing1,
    R.string.retention_action_open,
    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
    10,
    adTargetOptions
) {
    override fun resolveLabel(context: Context): String {
        // nextInt(3, 8) yields 3 through 7, with 8 excluded. A draw of 5 gives getString(title,
        // 5). Each call draws again, so two resolutions can produce different labels.
        val s = Random.nextInt(3, 8)
        val label = context.getString(R.string.retention_title_missing1, s)
        return label
    }
}
