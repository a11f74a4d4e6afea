/*
 * Launches PatternLockActivity in mode 2 with the caller's input string and passes the returned
 * string to a PatternCallback. createIntent stores the callback in a field that parseResult reads
 * later, so createIntent must run first on the same instance. A later launch replaces the stored
 * callback.
 */
package com.nornezo.lorvetix.lock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import app.util.text.StringDecoder;
import pinlock.PatternCallback;

public final class PatternLockContract extends ActivityResultContract {
    public PatternCallback callback;

    @Override
    public final Intent createIntent(Context context, Object input) {
        PatternLockActivity.LaunchArgs args = (PatternLockActivity.LaunchArgs) input;
        this.callback = args.callback;
        Intent intent = new Intent(context, PatternLockActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), args.input);
        return intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        // Only RESULT_OK together with a returned intent triggers the callback. Cancels produce no
        // call, and the return value is always null.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String secret = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.accept(secret);
        }
        return null;
    }
}
