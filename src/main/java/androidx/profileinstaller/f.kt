/*
 * Runnable whose branch is picked by the integer a, with b holding the object that branch needs.
 * Branch 4 treats b as a MainActivity, opens the document photo screen for a result and records a
 * true flag. Every other value treats b as an AiGrammarActivity and shows a confirmation sheet,
 * but only when the clipboard has content.
 */
package androidx.profileinstaller

import android.content.Context
import android.content.Intent
import androidx.media3.exoplayer.analytics.v0_2
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.MainActivity
import com.nornezo.lorvetix.activity.TakeDocPhotoActivity
import com.nornezo.lorvetix.ai.ui.AiGrammarActivity
import com.nornezo.lorvetix.layer.data.KV
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lib.util.MiscUtil
import app.dialog.ConfirmBottomSheet
import app.home.ActivityUtils
import app.util.text.StringDecoder

// Runs one of several unrelated tasks, selected by [a].
class f(@JvmField val b: Any, @JvmField val a: Int) : Runnable {

    override fun run() {
        when (a) {
            // 0 (ProfileInstaller's own), 1-2 (AppLovin internals) and 3 (AppsFlyer internals) are library internals, not built
            4 -> {
                val activity = b as MainActivity
                val intent = Intent(activity, TakeDocPhotoActivity::class.java)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1)
                ActivityUtils.startActivityOnUi(activity, intent, 5555)
                // The flag is set as soon as the launch is requested, not when the photo screen
                // returns.
                KV.putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            }

            // 5 (SettingActivity, not in the tree) and 6 (FileListFragment's source sheet, left out) are not built
            else -> {
                // Any a other than 4 ends up here, so b must be an AiGrammarActivity or the cast
                // throws ClassCastException.
                val activity = b as AiGrammarActivity
                val hasClipboard = MiscUtil.hasClipboard(activity)

                // With an empty clipboard no sheet is shown and the runnable does nothing.
                if (hasClipboard) {
                    val listener = v0_2(activity)
                    // The sheet takes its title and message from app resources and uses the
                    // platform's OK and Cancel labels for its buttons. The listener built from the
                    // activity receives the button presses.
                    ConfirmBottomSheet(
                        activity,
                        listener,
                        activity.getString(R.string.a2o),
                        activity.getString(R.string.bm),
                        activity.getString(android.R.string.ok),
                        activity.getString(android.R.string.cancel)
                    ).show()
                }
            }
        }
    }
}
