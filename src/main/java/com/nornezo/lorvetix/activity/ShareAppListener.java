/*
 * Opens the system share chooser for the app. It resets ad timers, fills an intent with two extras
 * built from string resources, the second ending with this app's package name, then sets the type
 * and starts a chooser titled by a string resource.
 */
package com.nornezo.lorvetix.activity;

import android.content.Intent;

import com.allen.library.SuperTextView;
import com.nornezo.lorvetix.R;
import com.soltanor.superad.SuperAd;

import app.util.text.StringDecoder;

public final class ShareAppListener implements SuperTextView.e_2 {
    public final SettingActivity activity;

    public ShareAppListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        SettingActivity _activity = activity;
        SuperAd.resetTimers();
        Intent intent;
        try {
            intent = new Intent();
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The first extra formats resource z4 with the app name resource bb.
            intent.putExtra(str, String.format(_activity.getString(R.string.z4), _activity.getResources().getString(R.string.bb)));
            String str2;
            String str4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            str2 = _activity.getString(R.string.z5);
            String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The second extra joins resource z5, a decoded piece and the package name, in that
            // order.
            String sb = str2 + str3 + _activity.getPackageName();
            intent.putExtra(str4, sb);
            // str2 is reused here for the intent type once the message is built.
            str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            intent.setType(str2);
            _activity.startActivity(Intent.createChooser(intent, _activity.getString(R.string.dx)));
        } catch (Throwable error) {
            // Any failure while building or starting the chooser is caught and printed rather than
            // thrown to the caller.
            error.printStackTrace();
        }

    }
}
