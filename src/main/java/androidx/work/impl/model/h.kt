/*
 * Function chosen by a. 0 forwards to a preference DAO query and 1 forwards to pq_2.a. Any other
 * value handles an activity for the ad engine: it walks the engine's overlays, then reports the
 * activity through engine.activityCallback.
 */
package androidx.work.impl.model

import android.app.Activity
import androidx.sqlite.SQLiteConnection
import com.inmobi.media.pq_2
import com.inmobi.media.qq_2
import engine.AdEngine

class h(@JvmField val b: Any, @JvmField val a: Int) : Function1<Any, Any?> {

    override fun invoke(any: Any): Any? {
        return when (a) {
            0 -> PreferenceDao_Impl.a(b as String, any as SQLiteConnection)
            1 -> pq_2.a(b as qq_2, any as com.inmobi.media.c1_2)
            else -> {
                val engine = b as AdEngine
                val activity = any as Activity

                // Resume overlays of this activity and stop those of any other.
                for (holder in engine.overlays.values.toList()) {
                    if (holder.activity == activity) {
                        val loader = holder.controller
                        // Only a loader that was cancelled and is not disabled restarts. firstRun
                        // is set to true before update is called with the loader's own foreground
                        // and ready values.
                        if (loader.cancelled && !loader.disabled) {
                            loader.cancelled = false
                            loader.firstRun = true
                            loader.update(loader.foreground, loader.ready)
                        }
                    } else {
                        holder.controller.stop()
                    }
                    // Every holder gets updated, whether or not it belongs to this activity.
                    holder.update()
                }

                engine.activityCallback.invoke(activity)
                Unit
            }
        }
    }
}
