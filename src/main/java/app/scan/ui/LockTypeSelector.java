/*
 * List-dialog callback in MyFileFragment that opens the pattern screen for item 0 or the PIN
 * screen for item 1, with the same extras as LockTypeResultSelector. These screens are started
 * with the activity's startActivity, so no result returns to the fragment. LockTypeResultSelector,
 * by contrast, uses startActivityForResult with codes 101 and 103.
 */
package app.scan.ui;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import app.util.text.StringDecoder;
import com.nornezo.lorvetix.lock.PatternLockActivity;
import com.nornezo.lorvetix.lock.PinLockActivity;
import com.nornezo.lib.util.DialogUtils;

public final class LockTypeSelector implements DialogUtils.ListCallback {

    public final MyFileFragment host;

    public LockTypeSelector(MyFileFragment host) {
        this.host = host;
    }

    @Override
    public final void onItemSelected(MaterialDialog dialog, int index) {
        MyFileFragment self = host;
        if (index == 0) {
            Intent intent = new Intent(self.getActivity(), PatternLockActivity.class);
            intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 0);
            intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), "");
            // getActivity() is called again here, so the fragment must still be attached when the
            // screen starts.
            self.getActivity().startActivity(intent);
        } else if (index == 1) {
            Intent intent = new Intent(self.getActivity(), PinLockActivity.class);
            intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 0);
            intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), "");
            self.getActivity().startActivity(intent);
        }
        // Dismissed whatever the index, even when no screen was started.
        dialog.dismiss();
    }
}
