/*
 * For any value of a, it treats b as the translator activity and shows a SimpleMessageSheet that
 * uses two string resources as its title and message, then returns Unit.
 */
package com.unity3d.ads.core.domain.capability

import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiTranslatorActivity
import app.dialog.SimpleMessageSheet

class a_2(
    val b: Any,
    val a: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (a) {
            // 0-2 (Unity Ads and InMobi internals) are not built
            else -> {
                // This cast throws ClassCastException if b is any other type.
                val activity = b as AiTranslatorActivity
                val title = activity.getString(R.string.a2y)
                val message = activity.getString(R.string.te)
                SimpleMessageSheet(activity, title, message).show()
                return Unit
            }
        }
    }
}
