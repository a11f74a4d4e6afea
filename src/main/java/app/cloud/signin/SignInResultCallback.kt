/*
 * Receives a sign-in result account, possibly null, and hands it unchanged to EmailCheckTask
 * through MiscUtil.executeAsync, doing no other work itself.
 */
package app.cloud.signin

import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.nornezo.lorvetix.activity.CloudActivity
import com.nornezo.lib.util.MiscUtil
import kotlin.jvm.internal.Ref

internal class SignInResultCallback(
    private val activity: CloudActivity,
    private val signInHelper: SignInManager,
    private val accountRef: Ref.ObjectRef<*>
) : ActivityResultCallback<GoogleSignInAccount?> {
    override fun onActivityResult(result: GoogleSignInAccount?) {
        // The null and empty-email check happens in EmailCheckTask, not here.
        MiscUtil.executeAsync(
            EmailCheckTask(result, activity, signInHelper, accountRef)
        )
    }
}
