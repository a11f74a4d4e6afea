// Stand-in for Google Sign-In's account chooser (play-services-auth, not rebuilt): finishes at once, signed in
// (RESULT_OK) unless GoogleSignIn.refuse is set.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.os.Bundle;

public final class SignInStandInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(GoogleSignIn.refuse ? RESULT_CANCELED : RESULT_OK, getIntent());
        finish();
    }
}
