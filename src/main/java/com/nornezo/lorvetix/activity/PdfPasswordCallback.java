/*
 * Handles the password typed into a dialog for ReadPdfActivity. A match with the file's stored
 * password opens a confirmation dialog, and confirming runs the activity's startup task and sets
 * the stored password to null through FileRepository. A mismatch shows an error toast. Cancelling
 * does nothing.
 */
package com.nornezo.lorvetix.activity;

import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lorvetix.layer.data.core.FileRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class PdfPasswordCallback implements DialogUtils.InputCallback {
    public final ReadPdfHolder holder;

    public PdfPasswordCallback(ReadPdfHolder readPdfHolder) {
        this.holder = readPdfHolder;
    }

    @Override
    public final void onCancel(com.afollestad.materialdialogs.MaterialDialog dialog) {
    }

    @Override
    public final void onInput(com.afollestad.materialdialogs.MaterialDialog dialog, String input) {
        ReadPdfHolder state = this.holder;
        ReadPdfActivity activity = state.activity;
        // This is an exact, case-sensitive match, and input must not be null because equals is
        // called on it.
        if (input.equals(state.activity.myFile.password)) {
            DialogUtils.showConfirmDialog(activity, activity.getString(R.string.ld), activity.getString(R.string.pdf_unlock_confirm), activity.getString(android.R.string.ok), activity.getString(android.R.string.cancel), () -> {
                activity.runStartupTask();
                // The result of setting the password to null is observed on the main thread by
                // ReadPdfSuccessObserver.
                FileRepository.getInstance().setPassword(activity.myFile, null).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReadPdfSuccessObserver(activity));
            }, null);
        } else {
            toast.ToastUtil.error(activity.getApplicationContext(), R.string.pdf_password_incorrect).show();
        }
    }
}
