/*
 * Tries to reuse the last signed-in Google account: with one it finishes sign-in through the same
 * steps as AccountSignInTask, without one it defers to a callback registered for this activity
 * class or to onNoAccount.
 */
package app.cloud.signin

import androidx.activity.m_2
import androidx.appcompat.app.AppCompatActivity
import app.util.text.StringDecoder
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.nornezo.lorvetix.layer.data.KV
import com.nornezo.lib.util.MiscUtil
import org.greenrobot.eventbus.EventBus
import events.EventMessage

internal class SilentSignInTask(
    private val signInHelper: SignInManager,
    private val activity: AppCompatActivity,
    private val onNoAccount: () -> Unit
) : Runnable {
    override fun run() {
        // The result is stored even when null, so signInHelper.account never keeps an older
        // account after this runs.
        val account = GoogleSignIn.getLastSignedInAccount(activity)
            .also { signInHelper.account = it }

        if (account == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // Looked up by the activity's class name.
            val onSignInClicked = signInHelper.callbacks[activity.javaClass.name]

            if (onSignInClicked == null) {
                activity.runOnUiThread { onNoAccount() }
                return
            }

            // Runs on the current thread, unlike the fallback above, and receives onNoAccount to
            // call itself.
            onSignInClicked(onNoAccount)

            return
        }

        MiscUtil.logClickEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        KV.putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        // The !! holds because account was non-null and was just stored on signInHelper.
        signInHelper.initDriveService(activity, signInHelper.account!!)

        EventBus.getDefault().post(EventMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        activity.runOnUiThread(m_2(onNoAccount, 5))
    }
}
