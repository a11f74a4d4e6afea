/*
 * Runs one of four actions by kind: kinds 0 to 2 delegate to helpers, and the default branch may
 * show a bottom sheet on the main activity. KV holds the timing state, which is a first-seen time,
 * a last-shown time and an interval. KV also holds boolean flags that either allow the sheet or
 * stop it for good. Each showing records its time and widens the interval, so the sheet appears
 * less and less often.
 */
package androidx.camera.core.impl.utils.futures

import dramerex.mw1
import android.view.LayoutInflater
import android.view.View
import androidx.work.b
import com.applovin.impl.f2_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.BottomSheetCancelListener
import com.nornezo.lorvetix.activity.ButtonListener
import com.nornezo.lorvetix.activity.MainActivity
import com.nornezo.lorvetix.layer.data.KV
import com.nornezo.lib.util.MiscUtil
import app.util.text.StringDecoder
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean

class ScheduledTaskRunnable(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> Futures.i(target as ScheduledFuture<*>)
            1 -> b(target as AtomicBoolean)
            2 -> f2_2.H(target as f2_2)
            else -> {
                val mainActivity = target as MainActivity
                // A finishing activity cannot host a dialog, so the run stops here.
                if (mainActivity.isFinishing) return
                var firstTime = KV.getLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0L)
                val currentTimeMillis = System.currentTimeMillis()
                // A stored 0 means no first time has been recorded yet, so the current time is
                // saved and used. On that first run the 30-second check below always returns.
                if (firstTime == 0L) {
                    val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    KV.putLong(key, currentTimeMillis)
                    firstTime = currentTimeMillis
                }
                // the sheet is offered only after 30 seconds and when any of the four flags is set
                if (currentTimeMillis - firstTime < 30000L) return
                if (!(KV.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                            || KV.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                            || KV.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                            || KV.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false))
                ) return
                // The sheet is skipped once the handled flag is set. It is also skipped while the
                // time since the last showing is at most the interval, which defaults to 57600000
                // ms (16 hours). For example, with the default interval it next appears only after
                // more than 16 hours, and the stored interval then becomes 24 hours.
                val alreadyHandled = KV.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                val lastShowTime = KV.getLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0L)
                val showInterval = KV.getLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 57600000L)
                if (alreadyHandled || currentTimeMillis - lastShowTime <= showInterval) return
                // Both writes happen before the view is inflated, so a null inflater below still
                // counts as a showing.
                KV.putLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentTimeMillis)
                // every showing lengthens the next interval by eight hours
                KV.putLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), showInterval + 28800000)
                MiscUtil.logShowEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val layoutInflater = mainActivity.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as LayoutInflater?
                if (layoutInflater == null) return
                val inflate: View = layoutInflater.inflate(R.layout.e6, null, false)
                val bottomSheetDialog = BottomSheetDialog(mainActivity, R.style.c9)
                bottomSheetDialog.setCancelable(false)
                // Touches outside the sheet cancel it, and any cancellation runs the listener set
                // below.
                bottomSheetDialog.setCanceledOnTouchOutside(true)
                bottomSheetDialog.setContentView(inflate)
                bottomSheetDialog.setOnCancelListener(BottomSheetCancelListener(bottomSheetDialog))
                inflate.findViewById<View>(R.id.u7).setOnClickListener(mw1(bottomSheetDialog, 1))
                // One listener instance is shared by all eight option views below.
                val buttonListener = ButtonListener(bottomSheetDialog, mainActivity, 0)
                inflate.findViewById<View>(R.id.akn).setOnClickListener(buttonListener)
                inflate.findViewById<View>(R.id.ako).setOnClickListener(buttonListener)
                inflate.findViewById<View>(R.id.akp).setOnClickListener(buttonListener)
                inflate.findViewById<View>(R.id.akq).setOnClickListener(buttonListener)
                inflate.findViewById<View>(R.id.akr).setOnClickListener(buttonListener)
                inflate.findViewById<View>(R.id.akt).setOnClickListener(buttonListener)
                inflate.findViewById<View>(R.id.aku).setOnClickListener(buttonListener)
                inflate.findViewById<View>(R.id.aks).setOnClickListener(buttonListener)

                // The parent exists only after setContentView has placed the view inside the
                // dialog's sheet container.
                val parent = inflate.parent as View
                val behavior = BottomSheetBehavior.from(parent)
                val heightPixels = mainActivity.resources.displayMetrics.heightPixels
                // r is given three quarters of the screen height in pixels: a 2400 px display
                // gives 2400 - 600 = 1800.
                behavior.r(heightPixels - (heightPixels / 4))
                bottomSheetDialog.show()
            }
        }
    }
}
