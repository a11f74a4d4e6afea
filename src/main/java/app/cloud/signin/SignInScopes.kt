/*
 * GoogleSignInContract reads scopes[0] and scopes[1], so scopes needs at least two entries.
 */
package app.cloud.signin

import com.google.android.gms.common.api.Scope

object SignInScopes {
    val scopes = listOf(*arrayOf<Scope>())
    val scopeNames = listOf(*arrayOf<String>())
}
