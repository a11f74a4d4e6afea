/*
 * Kind 0 just finishes the activity. Any other kind treats the activity as an AiCounterActivity
 * and runs its startup task. It then counts items in the bitmap its image view shows, with o cast
 * to a (Boolean) -> Unit as the result handler and also given to the error callback.
 */
package app.listeners

import android.graphics.drawable.BitmapDrawable

import app.ai.handlers.AiCounterResultHandler
import app.ai.handlers.CounterErrorCallback

import com.nornezo.lorvetix.activity.BaseActivity
import com.nornezo.lorvetix.ai.service.AiCounterItems
import com.nornezo.lorvetix.ai.ui.AiCounterActivity

class ActivityCallback(
    val activity: BaseActivity,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                activity.finish()
            }
            else -> {
        activity as AiCounterActivity
        activity.runStartupTask()
        val bo = activity.binding()
        // This cast throws if the drawable is null or is not a BitmapDrawable.
        val bitmap = (bo.imageView.drawable as BitmapDrawable).bitmap
        AiCounterItems.count(
            activity.applicationContext,
            bitmap,
            AiCounterResultHandler(activity, o as (Boolean) -> Unit),
            CounterErrorCallback(activity, o)
        )
        Unit
            }
        }
    }
}
