/*
 * List-dialog callback in SettingsFragment that starts the chosen lock setup screen for a result.
 * Item 0 opens PatternLockActivity with request code 101, and item 1 opens PinLockActivity with
 * 103. Both intents carry the int 0 and an empty string as extras. The screens are started from
 * the fragment, so their results return to SettingsFragment.onActivityResult.
 */
package app.scan.ui;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import app.util.text.StringDecoder;
import com.nornezo.lorvetix.lock.PatternLockActivity;
import com.nornezo.lorvetix.lock.PinLockActivity;
import com.nornezo.lib.util.DialogUtils;

public final class LockTypeResultSelector implements DialogUtils.ListCallback {

    public final SettingsFragment host;

    public LockTypeResultSelector(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final void onItemSelected(MaterialDialog dialog, int index) {
        SettingsFragment self = host;
        if (index == 0) {
            Intent intent = new Intent(self.getActivity(), PatternLockActivity.class);
            intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 0);
            intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), "");
            self.startActivityForResult(intent, 101);
        } else if (index == 1) {
            Intent intent = new Intent(self.getActivity(), PinLockActivity.class);
            intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 0);
            intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), "");
            self.startActivityForResult(intent, 103);
        }
        // The dialog is dismissed for every index, including those that start no screen.
        dialog.dismiss();
    }
}
