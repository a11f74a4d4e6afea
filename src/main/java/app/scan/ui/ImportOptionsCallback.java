/*
 * Reacts to the two buttons of an intro sheet for the file fragment. Confirm reads a status code
 * and shows a short toast when the code is nonzero. Otherwise it opens a two-entry list dialog
 * whose choice goes to a LockTypeSelector. Cancel opens the cloud screen.
 */
package app.scan.ui;

import android.content.Intent;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.CloudActivity;
import com.nornezo.lib.util.DialogUtils;

import app.dialog.IntroSheet;
import app.search.NoOpRunnable;
import toast.ToastUtil;

import java.util.Arrays;

public final class ImportOptionsCallback implements IntroSheet.IntroListener {
    public final MyFileFragment fragment;

    public ImportOptionsCallback(MyFileFragment myFileFragment) {
        this.fragment = myFileFragment;
    }

    @Override
    public final void onConfirm() {
        com.google.android.gms.measurement.internal.r1_2.a();
        int status = com.google.android.gms.measurement.internal.r1_2.b();
        MyFileFragment myFileFragment = this.fragment;
        if (status != 0) {
            ToastUtil.showShort(myFileFragment.getContext(), (int) R.string.ba).show();
        } else {
            // The icon and label lists must stay the same length and order, since entry n pairs
            // icon n with label n.
            DialogUtils.showListDialog(myFileFragment.getActivity(), myFileFragment.getString(R.string.mf), Arrays.asList(new Integer[]{Integer.valueOf(R.drawable.mt), Integer.valueOf(R.drawable.n4)}), Arrays.asList(new String[]{myFileFragment.getString(R.string.ua), myFileFragment.getString(R.string.vn)}), new LockTypeSelector(myFileFragment), new NoOpRunnable());
        }
    }

    @Override
    public final void onCancel() {
        MyFileFragment myFileFragment = this.fragment;
        myFileFragment.startActivity(new Intent(myFileFragment.getContext(), CloudActivity.class));
    }
}
