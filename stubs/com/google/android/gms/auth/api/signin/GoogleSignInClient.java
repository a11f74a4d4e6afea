// Stand-in for Google Sign-In's client (play-services-auth, not rebuilt): its sign-in intent opens the stand-in's
// sign-in screen, which answers at once.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public final class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInStandInActivity.class);
    }
}
