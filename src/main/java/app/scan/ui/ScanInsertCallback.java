package app.scan.ui;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.layer.data.core.FileRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import toast.ToastUtil;

/** The my-files tab's new folder: made in the folder shown, under the name typed (the list follows its event). */
public final class ScanInsertCallback implements DialogUtils.InputCallback {
    public final MyFileFragment fragment;

    public ScanInsertCallback(MyFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(MaterialDialog dialog, String input) {
        dialog.dismiss();
        FileRepository.getInstance().createFolder(fragment.getCurrentFolderId(), input.trim())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(folder -> { }, e -> ToastUtil.error(fragment.getContext(), R.string.x_).show());
    }

    @Override
    public void onCancel(MaterialDialog dialog) {
        dialog.dismiss();
    }
}
