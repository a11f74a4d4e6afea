/*
 * Handles text submitted from a feedback input dialog in SettingsFragment. Text that is too short
 * is rejected with a toast. Accepted text is handed to MiscUtil.sendMailToUs together with a
 * subject formatted from the bb string.
 */
package app.scan.ui;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.util.text.StringDecoder;
import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.MiscUtil;
import com.soltanor.superad.SuperAd;
import inputdialog.InputDialog;
import toast.ToastUtil;

public final class FeedbackSubmitListener implements InputDialog.Builder.Callback {

    public final SettingsFragment host;

    public FeedbackSubmitListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final void onSubmit(String text) {
        // feedback shorter than 20 characters is rejected
        boolean result = TextUtils.isEmpty(text) || text.length() < 20;
        SettingsFragment fragment = host;
        // TextUtils.isEmpty is true for null, so the short-circuit keeps length() from running on
        // null. Example: 19 characters shows the hf toast, while 20 characters goes on to the mail
        // step.
        if (result) {
            ToastUtil.makeText(fragment.getContext(), 0, fragment.getString(R.string.hf)).show();
        } else {
            FragmentActivity activity = fragment.getActivity();
            // String.format receives the bb string as its only argument.
            String subject = String.format(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), fragment.getString(R.string.bb));
            // The timer reset runs just before the mail step starts.
            SuperAd.resetTimers();
            MiscUtil.sendMailToUs(activity, subject, text);
        }
    }
}
