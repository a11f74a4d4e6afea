/*
 * When any dialog button is pressed, starts an intent whose action and extra key come from
 * StringDecoder, with this app's package name as the extra value.
 */
package app.home

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.util.text.StringDecoder

class SettingsClickListener(val activity: AppCompatActivity) : DialogInterface.OnClickListener {
    /**
     * The which argument is ignored, so every button of the dialog triggers the launch.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        val ctx = activity
        val settingsIntent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        settingsIntent.putExtra(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            ctx.packageName
        )
        // NEW_TASK makes the target activity start in its own task rather than on this activity's
        // back stack.
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(settingsIntent)
    }
}
