package app.scan.ui;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lorvetix.lock.PatternLockActivity;
import com.nornezo.lorvetix.lock.PinLockActivity;

import app.util.text.StringDecoder;

/** The my-files tab's choice of an app lock to set: a pattern or a PIN (as MainFragment's LockOptionHandler). */
public final class ImportSourceListener implements DialogUtils.ListCallback {
    public final MyFileFragment fragment;

    public ImportSourceListener(MyFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(MaterialDialog dialog, int which) {
        Intent intent = new Intent(fragment.getActivity(), which == 0 ? PatternLockActivity.class : PinLockActivity.class);
        intent.putExtra(StringDecoder.xorDecode(new byte[] {}, new byte[] {}), 0);
        intent.putExtra(StringDecoder.xorDecode(new byte[] {}, new byte[] {}), "");
        fragment.startActivity(intent);
        dialog.dismiss();
    }
}
