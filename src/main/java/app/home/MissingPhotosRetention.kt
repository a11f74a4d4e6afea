/*
 * Builds a retention item from fixed string resources, a value of 10 and the given launch target,
 * and overrides its label so the title carries a number chosen at random.
 */
package app.home

import android.content.Context
import com.nornezo.lorvetix.R
import app.config.LaunchTargetOptions
import app.config.RetentionItem

class MissingPhotosRetention(target: LaunchTargetOptions) : RetentionItem(
    be.c_2.a(byteArrayOf(), byteArrayOf()),
    0,
    R.string.retention_title_missing2,
    R.string.retention_msg_missing2,
    R.string.retention_action_open,
    be.c_2.a(byteArrayOf(), byteArrayOf()),
    be.c_2.a(byteArrayOf(), byteArrayOf()),
    10,
    target
) {
    // The title shows a random count from 1 to 4.
    override fun resolveLabel(context: Context): String {
        // The upper bound of nextInt is exclusive, which is why 5 is passed.
        val n = kotlin.random.Random.nextInt(1, 5)
        // A fresh number is drawn on each call, so the label can change every time it is resolved.
        return context.getString(R.string.retention_title_missing2, n)
    }
}
