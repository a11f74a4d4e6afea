/*
 * Activity-result contract for Google sign-in: createIntent builds the sign-in intent asking for
 * email and two scopes, optionally fixed to a stored account name, and parseResult turns the
 * returned intent into a GoogleSignInAccount. Every failure path ends in null.
 */
package app.cloud.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.util.text.StringDecoder
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.nornezo.lorvetix.layer.data.KV

class GoogleSignInContract : ActivityResultContract<String?, GoogleSignInAccount?>() {
    /**
     * The input argument is not used; the account name comes from KV instead.
     */
    override fun createIntent(context: Context, input: String?): Intent {
        // A null or blank stored name builds the same options without setAccountName; a non-blank
        // one is passed to setAccountName so that account is pre-selected. Each branch needs
        // scopes to hold at least two entries.
        val signInOptions = KV.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
            ?.let {
                if (it.isBlank())
                    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail().requestScopes(SignInScopes.scopes[0], SignInScopes.scopes[1]).build()
                else
                    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail().requestScopes(SignInScopes.scopes[0], SignInScopes.scopes[1]).setAccountName(it).build()
            }
            ?: GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestScopes(SignInScopes.scopes[0], SignInScopes.scopes[1]).build()

        return GoogleSignIn.getClient(context, signInOptions).signInIntent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): GoogleSignInAccount? {

        return try {
            // A cancelled or failed sign-in screen returns a code other than RESULT_OK and yields
            // null.
            if (resultCode != Activity.RESULT_OK) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return null
            }

            if (intent == null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return null
            }

            val task = GoogleSignIn.getSignedInAccountFromIntent(intent)

            try {
                // getResult rethrows a failed task's ApiException so it is caught below; the
                // account is the value of this inner try and so of parseResult.
                task.getResult(ApiException::class.java).also {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    it.toString()
                }
            } catch (e: ApiException) {
                e.printStackTrace()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val status = e.status
                e.statusCode
                status.toString()
                null
            }

        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }
}
