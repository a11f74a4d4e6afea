/*
 * Starts the lock setup screen chosen in a lock type dialog, then closes the dialog.
 */
package com.nornezo.lorvetix.activity;

import android.content.Intent;

import com.nornezo.lorvetix.lock.PatternLockActivity;
import com.nornezo.lorvetix.lock.PinLockActivity;
import com.nornezo.lib.util.DialogUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import app.util.text.StringDecoder;

public final class LockTypeSelectListener implements DialogUtils.ListCallback {

    public final SettingActivity activity;

    public LockTypeSelectListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(MaterialDialog dialog, int which) {
        SettingActivity activity = this.activity;
        // Item 0 opens pattern setup with request code 101, and item 1 opens PIN setup with 103.
        // The two codes let a returned result be matched to the lock type. Any other index only
        // dismisses the dialog.
        if (which == 0) {
            Intent intent = new Intent(activity, PatternLockActivity.class);
            // Both lock screens receive the same pair of extras: an int of 0 and a blank text
            // value.
            intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 0);
            intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), "");
            activity.startActivityForResult(intent, 101);
        } else if (which == 1) {
            Intent intent = new Intent(activity, PinLockActivity.class);
            intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 0);
            intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), "");
            activity.startActivityForResult(intent, 103);
        }
        dialog.dismiss();
    }
}
