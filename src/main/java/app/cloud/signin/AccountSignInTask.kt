/*
 * Completes sign-in for a known account: logs an event, keeps the account on the SignInManager,
 * sets a stored flag, builds the Drive service, posts an EventBus message, then queues a UI-thread
 * step.
 */
package app.cloud.signin

import app.util.text.StringDecoder
import com.applovin.impl.adview.v_2
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.nornezo.lorvetix.activity.CloudActivity
import com.nornezo.lorvetix.layer.data.KV
import com.nornezo.lib.util.MiscUtil
import org.greenrobot.eventbus.EventBus
import events.EventMessage
import kotlin.jvm.internal.Ref

internal class AccountSignInTask(
    private val account: GoogleSignInAccount?,
    private val activity: CloudActivity,
    private val signInHelper: SignInManager,
    private val accountRef: Ref.ObjectRef<*>
) : Runnable {
    override fun run() {
        MiscUtil.logClickEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Set before initDriveService reads it back; EmailCheckTask starts this task only with a
        // non-null account, so the !! holds.
        signInHelper.account = account
        KV.putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        signInHelper.initDriveService(activity, signInHelper.account!!)
        EventBus.getDefault().post(EventMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        activity.runOnUiThread(v_2(accountRef, 1))
    }
}
