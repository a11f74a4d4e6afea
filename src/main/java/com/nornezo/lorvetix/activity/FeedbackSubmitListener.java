/*
 * Handles text submitted from an input dialog, rejecting short input with a toast and passing
 * longer input to sendMailToUs.
 */
package com.nornezo.lorvetix.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.MiscUtil;
import com.soltanor.superad.SuperAd;

import app.util.text.StringDecoder;
import dialogs.InputDialog;
import toast.ToastUtil;

public final class FeedbackSubmitListener implements InputDialog.Builder.SubmitListener {
    public final SettingActivity activity;

    public FeedbackSubmitListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubmit(String str) {
        SettingActivity _activity = activity;
        // Input must be at least 20 characters, so a 19-character message gets the toast and
        // nothing is sent.
        if (TextUtils.isEmpty(str) || str.length() < 20) {
            ToastUtil.makeText(_activity, Toast.LENGTH_SHORT, _activity.getString(R.string.hf)).show();
        } else {
            // A decoded format string is filled with string resource bb, and ad timers are reset
            // before sendMailToUs receives it with the user's text.
            String rawBody = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), _activity.getString(R.string.bb));
            SuperAd.resetTimers();
            MiscUtil.sendMailToUs(_activity, rawBody, str);
        }
    }
}
