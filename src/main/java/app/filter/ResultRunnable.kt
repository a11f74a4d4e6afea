/*
 * Runs one of two follow-up actions chosen by kind. Kind 0 marks FilterActivity's result as OK
 * with an empty intent, then requests an ad tagged with the activity's simple class name. Any
 * other kind redraws the whole ScanListFragment list.
 */
package app.filter

import android.content.Intent

import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.model.s_2

import com.nornezo.lorvetix.activity.image.filter.FilterActivity
import com.soltanor.superad.SuperAd

import ads.config.PrefKeyStrings
import ads.config.SettingsStrings

import app.scan.ui.ScanListFragment

class ResultRunnable(val instance: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val activity = instance as FilterActivity
                val intent: Intent = Intent()
                // -1 is Activity.RESULT_OK, and it is set before the ad request.
                activity.setResult(-1, intent)
                SuperAd.requestAd(
                    PrefKeyStrings.placementId,
                    activity.javaClass.simpleName,
                    SettingsStrings.adOptions,
                    s_2(activity, 2)
                )
            }
            else -> {
                val fragment = instance as ScanListFragment
                val adapter: RecyclerView.Adapter<*>? = fragment.adapter
                // Throws NullPointerException if the fragment's adapter has not been set yet.
                adapter!!.notifyDataSetChanged()
            }
        }

    }


}
