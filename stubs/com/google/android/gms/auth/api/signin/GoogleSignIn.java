// Stand-in for Google Sign-In (play-services-auth), not rebuilt: the last signed-in account is a fixed local account,
// or none while `refuse` is set (a test's way to see the signed-out paths); the sign-in screen answers the same.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    public static volatile boolean refuse;

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return refuse ? null : new GoogleSignInAccount("user@localhost", "Local user");
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = getLastSignedInAccount(null);
        return account != null ? Tasks.forResult(account)
                : Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
    }
}
