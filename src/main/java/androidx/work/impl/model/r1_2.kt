/*
 * Kind 0 returns the result of WorkSpecDao_Impl.k for b as a String and the connection. Every
 * other kind handles a dialog click for a MainActivity: it logs a click event, starts app rating,
 * then dismisses the dialog.
 */
package androidx.work.impl.model

import androidx.sqlite.SQLiteConnection
import com.nornezo.lorvetix.activity.MainActivity
import com.nornezo.lib.util.MiscUtil
import dialogs.AlertDialogHandle
import app.home.RateAppHelper
import app.util.text.StringDecoder

/**
 * Several small callbacks merged into one function; [a] selects which body runs on the captured [b].
 */
class r1_2(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (a) {
            0 -> WorkSpecDao_Impl.k(b as String, input as SQLiteConnection)
            else -> {
                val activity = b as MainActivity
                val dialog = input as AlertDialogHandle
                MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                // Rating is started before the dialog is dismissed.
                RateAppHelper.rateApp(activity)
                dialog.dismiss()
                Unit
            }
        }
    }
}
