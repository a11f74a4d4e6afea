/*
 * Starts an item count on the held bitmap: it runs the activity's startup task, then calls
 * AiCounterItems.count with a result handler and an ActionHandler that share one callback.
 */
package app.ai.handlers

import android.graphics.Bitmap
import app.scan.ui.ActionHandler
import com.nornezo.lorvetix.ai.service.AiCounterItems
import com.nornezo.lorvetix.ai.ui.AiCounterActivity

internal class CounterBitmapAction(
    private val activity: AiCounterActivity,
    private val bitmap: Bitmap?
) : (Function1<Boolean, Unit>) -> Unit {

    override fun invoke(callback: (Boolean) -> Unit) {
        activity.runStartupTask()
        // The bitmap must be non-null by the time invoke runs, or `!!` throws.
        AiCounterItems.count(
            activity.getApplicationContext(),
            bitmap!!,
            CounterResultHandler(activity, callback),
            ActionHandler(activity, callback, 1)
        )
    }
}
