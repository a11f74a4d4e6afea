/*
 * Callback shared by two screens, casting target to match the method called. onResult fills the AI
 * rewrite input from the clipboard when the confirm sheet answers yes. accept runs when the image
 * operation completes: it shows a toast, clears the adapter's selected ids and closes the image
 * manager.
 */
package com.nornezo.lorvetix.activity;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.ai.ui.AiRewriteActivity;
import com.nornezo.lib.util.MiscUtil;

import function.ThrowingConsumer;
import app.dialog.ConfirmBottomSheet;
import toast.ToastUtil;

public final class ImageRewriteCallback implements ThrowingConsumer, ConfirmBottomSheet.ResultCallback {
    public final BaseActivity target;

    public ImageRewriteCallback(BaseActivity activity) {
        this.target = activity;
    }

    @Override
    public void onResult(boolean z) {
        AiRewriteActivity rewriteActivity = (AiRewriteActivity) target;
        if (z) {
            rewriteActivity.getBinding().inputEdit.setText(MiscUtil.getClipboard(rewriteActivity));
        }
    }
    @Override
    public void accept(Object obj) {
        ManageImageActivity imageActivity = (ManageImageActivity) target;
        Boolean bool = (Boolean) obj;
        ToastUtil.makeFromResourceWithDuration(R.string.a49, imageActivity, 0).show();
        imageActivity.adapter.getSelectedIds().clear();
        imageActivity.finish();
    }
}
