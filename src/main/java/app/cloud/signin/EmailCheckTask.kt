/*
 * Checks the account returned by the sign-in screen: one without an email is handled as a failed
 * sign-in, otherwise the work moves on to AccountSignInTask.
 */
package app.cloud.signin

import android.text.TextUtils
import app.util.text.StringDecoder
import com.applovin.impl.mediation.ads.m_2
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.nornezo.lorvetix.activity.CloudActivity
import com.nornezo.lib.util.MiscUtil
import org.greenrobot.eventbus.EventBus
import events.EventMessage
import kotlin.jvm.internal.Ref

internal class EmailCheckTask(
    private val account: GoogleSignInAccount?,
    private val activity: CloudActivity,
    private val signInHelper: SignInManager,
    private val accountRef: Ref.ObjectRef<*>
) : Runnable {
    override fun run() {
        // TextUtils.isEmpty is true for both a null and an empty email, so a null account also
        // takes this branch.
        if (TextUtils.isEmpty(account?.email)) {
            MiscUtil.logClickEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            EventBus.getDefault().post(EventMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            activity.runOnUiThread(m_2(2, accountRef, activity))
            return
        }

        // Only reached with a non-null account, which AccountSignInTask relies on.
        MiscUtil.executeAsync(AccountSignInTask(account, activity, signInHelper, accountRef))
    }
}
